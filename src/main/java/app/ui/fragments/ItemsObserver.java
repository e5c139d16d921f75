/*
 * Stores each emitted list as the fragment's dayItems, then passes that same list to updateStats,
 * so the stored list and the shown stats always match.
 */
package app.ui.fragments;

import androidx.lifecycle.Observer;

import java.util.List;

public final class ItemsObserver implements Observer {
    public final TotalFragment owner;

    public ItemsObserver(TotalFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        TotalFragment fragment = this.owner;
        List list = (List) obj;
        fragment.dayItems = list;
        fragment.updateStats(list);
    }
}
