/*
 * Click handler on the profile screen that shows a new BmiDialogFragment with no tag through the
 * support fragment manager, so each click builds a fresh dialog.
 */
package app.ui.listeners;

import android.view.View;

import app.ui.dialog.BmiDialogFragment;

import com.lannera.workoutupperbody.ui.activities.ProfileActivity;

public final class ProfileDialogListener implements View.OnClickListener {

    public final ProfileActivity activity;

    public ProfileDialogListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        new BmiDialogFragment().show(activity.getSupportFragmentManager(), null);
    }
}
