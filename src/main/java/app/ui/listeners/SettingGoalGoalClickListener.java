/*
 * Click handler on the goal setting screen that opens a FirstDayOfWeekDialog preset with the
 * activity's current goal value.
 */
package app.ui.listeners;

import android.os.Bundle;
import android.view.View;

import com.lannera.workoutupperbody.ui.activities.SettingGoalActivity;

import app.ui.dialog.FirstDayOfWeekDialog;

public final class SettingGoalGoalClickListener implements View.OnClickListener {

    private final SettingGoalActivity activity;

    public SettingGoalGoalClickListener(SettingGoalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SettingGoalActivity activity = this.activity;
        int i = activity.goal;
        FirstDayOfWeekDialog fragment = new FirstDayOfWeekDialog();
        Bundle bundle = new Bundle();
        // The value is passed through fragment arguments under "current", which the framework
        // keeps when it recreates the fragment.
        bundle.putInt("current", i);
        fragment.setArguments(bundle);
        fragment.show(activity.getSupportFragmentManager(), null);
    }
}
