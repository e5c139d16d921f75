/*
 * Check-change handler on the profile screen that stores height unit 0 and checks the metric
 * weight button, so the weight choice follows the height choice.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

import app.data.prefs.AppPreferences;

import com.lannera.workoutupperbody.ui.activities.ProfileActivity;

public final class ProfileCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final ProfileActivity profileActivity;

    public ProfileCheckListener(ProfileActivity profileActivity) {
        this.profileActivity = profileActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only a true event from the newly checked button writes the unit; unchecking is ignored.
        if (isChecked) {
            AppPreferences.getInstance(profileActivity).setHeightUnit(0);
            profileActivity.binding.weightMetricButton.setChecked(true);
        }
    }
}
