/*
 * Opens a FirstDayOfWeekDialog when GoalFragment's first-day button is tapped, passing the value
 * given at construction under the "current" argument key.
 */
package app.ui.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.ui.dialog.FirstDayOfWeekDialog;

public final class WeekPickerClickListener implements View.OnClickListener {
    public final GoalFragment fragment;
    /**
     * Fixed when GoalFragment.setupViews creates the listener; later fragment results do not
     * change it.
     */
    public final int week;

    public WeekPickerClickListener(GoalFragment goalFragment, int i) {
        this.fragment = goalFragment;
        this.week = i;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        int i = this.week;
        FirstDayOfWeekDialog firstDayOfWeekDialog = new FirstDayOfWeekDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("current", i);
        firstDayOfWeekDialog.setArguments(bundle);
        firstDayOfWeekDialog.show(fragment.requireActivity().getSupportFragmentManager(), (String) null);
    }
}
