/*
 * Check-change handler on the profile screen that stores height unit 1 and checks the imperial
 * weight button, so the weight choice follows the height choice.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

import app.data.prefs.AppPreferences;

import com.lannera.workoutupperbody.ui.activities.ProfileActivity;

public final class ProfileOptionToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final ProfileActivity profileActivity;

    public ProfileOptionToggleListener(ProfileActivity profileActivity) {
        this.profileActivity = profileActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A false event from unchecking is ignored, so only the newly checked option writes its
        // unit.
        if (isChecked) {
            AppPreferences.getInstance(profileActivity).setHeightUnit(1);
            profileActivity.binding.weightImperialButton.setChecked(true);
        }
    }
}
