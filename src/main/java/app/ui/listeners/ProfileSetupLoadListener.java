/*
 * Once UpgradeManager delivers its plan list, shows a loading message on the profile-setup
 * activity, saves the profile and opens the main screen, in that order. The delivered list itself
 * is never read.
 */
package app.ui.listeners;

import com.lannera.workoutupperbody.R;
import com.lannera.workoutupperbody.ui.activities.ProfileSetupActivity;

import app.notify.UpgradeManager;

import java.util.List;

public final class ProfileSetupLoadListener implements UpgradeManager.PlanCallback {
    public final ProfileSetupActivity activity;

    public ProfileSetupLoadListener(ProfileSetupActivity profileSetupActivity) {
        this.activity = profileSetupActivity;
    }

    @Override
    public final void onResult(List list) {
        ProfileSetupActivity profileSetupActivity = this.activity;
        profileSetupActivity.showLoading(profileSetupActivity.getString(R.string.loading));
        profileSetupActivity.saveProfile();
        profileSetupActivity.openMain();
    }
}
