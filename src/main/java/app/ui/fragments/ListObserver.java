/*
 * Redraws WeightChartFragment's chart when the observed count changes, using the goal view model's
 * current history list. Nothing happens if the fragment is not added or the history has no value
 * yet.
 */
package app.ui.fragments;

import androidx.lifecycle.Observer;

import java.util.List;

import app.data.model.DayHistory;

public final class ListObserver implements Observer {
    public final WeightChartFragment fragment;

    public ListObserver(WeightChartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        WeightChartFragment fragment = this.fragment;
        Integer count = (Integer) o;
        List<DayHistory> history = fragment.goalViewModel.items.getValue();
        if (fragment.isAdded() && history!=null) {
            fragment.updateChart(history);
        }
    }
}
