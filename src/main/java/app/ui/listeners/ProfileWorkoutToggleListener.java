/*
 * Check-change handler on the profile screen that stores weight unit 1 and refreshes the weight
 * views, so the shown values use that unit.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

import app.data.prefs.AppPreferences;

import com.lannera.workoutupperbody.ui.activities.ProfileActivity;

public final class ProfileWorkoutToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final ProfileActivity profileActivity;

    public ProfileWorkoutToggleListener(ProfileActivity profileActivity) {
        this.profileActivity = profileActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking fires with false and does nothing; only the button that becomes checked
        // stores its unit.
        if (isChecked) {
            AppPreferences.getInstance(profileActivity).setWeightUnit(1);
            profileActivity.updateWeightViews();
        }
    }
}
