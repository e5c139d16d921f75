/*
 * Opens the profile screen from the settings profile row.
 */
package app.ui.fragments;

import android.content.Intent;
import android.view.View;

import com.lannera.workoutupperbody.ui.activities.ProfileActivity;

public final class ProfileClickListener implements View.OnClickListener {
    /**
     * The settings screen that owns the profile row; it starts the new screen itself.
     */
    public final SettingsFragment fragment;

    public ProfileClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The start goes through the fragment, so the settings screen stays behind the profile
        // screen and is shown again on back.
        fragment.startActivity(new Intent(fragment.getContext(), ProfileActivity.class));
    }
}
