/*
 * Back click handler for the goal setting screen; it behaves like the system back button by
 * calling the activity's onBackPressed.
 */
package app.ui.listeners;

import android.view.View;

import com.lannera.workoutupperbody.ui.activities.SettingGoalActivity;

public final class SettingGoalBackClickListener implements View.OnClickListener {

    private final SettingGoalActivity activity;

    public SettingGoalBackClickListener(SettingGoalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.onBackPressed();
    }
}
