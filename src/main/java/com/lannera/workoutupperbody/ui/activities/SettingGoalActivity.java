/*
 * Weekly goal: training days a week (days) and the first day of the week (goal, a Calendar day),
 * each changed in its dialog, which stores it. A stored change is shown and answered with
 * RESULT_OK, so the weekly summary that opened this screen recounts.
 */
package com.lannera.workoutupperbody.ui.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentResultListener;

import com.lannera.workoutupperbody.R;

import app.data.prefs.AppPreferences;
import app.ui.base.BaseActivity;
import app.ui.listeners.SettingGoalBackClickListener;
import app.ui.listeners.SettingGoalEditClickListener;
import app.ui.listeners.SettingGoalGoalClickListener;

public class SettingGoalActivity extends BaseActivity implements FragmentResultListener {
    public int days;
    public int goal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_goal);
        days = AppPreferences.getInstance(this).getNumberDaysWeekly();
        goal = AppPreferences.getInstance(this).getFirstDayOfWeek();
        updateViews();
        findViewById(R.id.btn_back).setOnClickListener(new SettingGoalBackClickListener(this));
        findViewById(R.id.row_weekly).setOnClickListener(new SettingGoalEditClickListener(this));
        findViewById(R.id.row_first_day).setOnClickListener(new SettingGoalGoalClickListener(this));
        getSupportFragmentManager().setFragmentResultListener("number_days_weekly", this, this);
        getSupportFragmentManager().setFragmentResultListener("first_day_of_week_result", this, this);
    }

    @Override
    public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
        if ("number_days_weekly".equals(requestKey)) {
            days = result.getInt("number_days_of_weekly");
        } else {
            goal = result.getInt("first_day_of_week");
        }
        updateViews();
        setResult(RESULT_OK);
    }

    public void updateViews() {
        ((TextView) findViewById(R.id.txt_number_days_of_week)).setText(days + " " + getString(days > 1 ? R.string.days : R.string.day));
        int[] names = {R.string.sunday, R.string.monday, R.string.saturday};
        ((TextView) findViewById(R.id.txt_first_day_of_week)).setText(names[goal == 7 ? 2 : goal - 1]);
    }
}
