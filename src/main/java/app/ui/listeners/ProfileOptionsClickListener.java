/*
 * Each time the attached view is clicked, shows a WeightDialogFragment built by newInstance(true)
 * on the profile activity's support fragment manager.
 */
package app.ui.listeners;

import android.view.View;

import app.ui.dialog.WeightDialogFragment;

import com.lannera.workoutupperbody.ui.activities.ProfileActivity;

public final class ProfileOptionsClickListener implements View.OnClickListener {
    public final ProfileActivity activity;

    public ProfileOptionsClickListener(ProfileActivity profileActivity) {
        this.activity = profileActivity;
    }

    @Override
    public final void onClick(View view) {
        ProfileActivity profileActivity = this.activity;
        // No tag is given, so the fragment cannot be found later by tag.
        WeightDialogFragment.newInstance(true).show(profileActivity.getSupportFragmentManager(), null);
    }
}
