/*
 * Forwards each routine list to the chart fragment's updateChart, dropping any emission that
 * arrives while the fragment is not added.
 */
package app.ui.fragments;

import androidx.lifecycle.Observer;

import java.util.List;

public final class RoutineListObserver implements Observer<List> {

    public final WeightChartFragment fragment;

    public RoutineListObserver(WeightChartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(List routineEntries) {
        if (fragment.isAdded()) {
            fragment.updateChart(routineEntries);
        }
    }
}
