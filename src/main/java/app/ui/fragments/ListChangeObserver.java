/*
 * Copies every list the observed source emits into the owning ReportFragment's viewModel.items,
 * unfiltered and unchanged.
 */
package app.ui.fragments;

import androidx.lifecycle.Observer;

import java.util.List;

public final class ListChangeObserver implements Observer<List> {
    public final ReportFragment owner;

    public ListChangeObserver(final ReportFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(List items) {
        owner.viewModel.items.setValue(items);
    }
}
