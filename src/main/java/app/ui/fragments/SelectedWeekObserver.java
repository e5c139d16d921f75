/*
 * Reacts to a change of the selected position on RunFragment. Timers are always stopped, and
 * the running flag is set to false only when the new position equals this fragment's own position.
 */
package app.ui.fragments;

import androidx.lifecycle.Observer;

public final class SelectedWeekObserver implements Observer {
    public final RunFragment owner;

    public SelectedWeekObserver(RunFragment progressFragment) {
        this.owner = progressFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        RunFragment progressFragment = this.owner;
        // A null value would throw NullPointerException at intValue below.
        Integer num = (Integer) obj;
        progressFragment.stopTimers();
        if (progressFragment.position == num.intValue()) {
            progressFragment.runViewModel.running.setValue(Boolean.FALSE);
        }
    }
}
