/*
 * Opens the workout history on a tap on the week strip of the weekly summary card.
 */
package app.ui.fragments;

import android.content.Intent;
import android.view.View;

import com.lannera.workoutupperbody.ui.activities.HistoryActivity;

public final class WeekButtonListener implements View.OnClickListener {
    public final TotalFragment fragment;

    public WeekButtonListener(TotalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.startActivity(new Intent(fragment.getContext(), HistoryActivity.class));
    }
}
