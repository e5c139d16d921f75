/*
 * Each click opens a new BirthdayDialogFragment on the profile activity's support fragment manager
 * with no tag, so every click shows a fresh dialog instance.
 */
package app.ui.listeners;

import android.view.View;

import app.ui.dialog.BirthdayDialogFragment;

import com.lannera.workoutupperbody.ui.activities.ProfileActivity;

public final class ProfileDialogClickListener implements View.OnClickListener {
    public final ProfileActivity activity;

    public ProfileDialogClickListener(ProfileActivity profileActivity) {
        this.activity = profileActivity;
    }

    @Override
    public final void onClick(View view) {
        ProfileActivity profileActivity = this.activity;
        new BirthdayDialogFragment().show(profileActivity.getSupportFragmentManager(), null);
    }
}
