/*
 * Check-change handler on the profile screen that stores weight unit 0 and refreshes the weight
 * views, so the shown values use that unit.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

import app.data.prefs.AppPreferences;

import com.lannera.workoutupperbody.ui.activities.ProfileActivity;

public final class ProfileCheckListener2 implements CompoundButton.OnCheckedChangeListener {

    public final ProfileActivity profileActivity;

    public ProfileCheckListener2(ProfileActivity profileActivity) {
        this.profileActivity = profileActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking fires with false and is ignored; only the button that becomes checked writes
        // its unit.
        if (isChecked) {
            AppPreferences.getInstance(profileActivity).setWeightUnit(0);
            profileActivity.updateWeightViews();
        }
    }
}
