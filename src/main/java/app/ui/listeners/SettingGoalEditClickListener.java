/*
 * Click handler on the goal setting screen that opens the weekly dialog preset with the activity's
 * current number of days.
 */
package app.ui.listeners;

import android.os.Bundle;
import android.view.View;

import com.lannera.workoutupperbody.ui.activities.SettingGoalActivity;

import app.ui.dialog.WeeklyDialogFragment;

public final class SettingGoalEditClickListener implements View.OnClickListener {
    private final SettingGoalActivity activity;

    public SettingGoalEditClickListener(SettingGoalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SettingGoalActivity activity = this.activity;
        int i = activity.days;
        WeeklyDialogFragment fragment = new WeeklyDialogFragment();
        Bundle bundle = new Bundle();
        // Uses the same "current" argument key as the goal dialog, carried in fragment arguments
        // that survive fragment recreation.
        bundle.putInt("current", i);
        fragment.setArguments(bundle);
        fragment.show(activity.getSupportFragmentManager(), null);
    }
}
