/*
 * Moves RunActivity's pager back one page when a "previous" signal arrives.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;

import com.lannera.workoutupperbody.ui.activities.RunActivity;

public final class RunActivityPreviousObserver implements Observer {
    public final RunActivity activity;

    public RunActivityPreviousObserver(RunActivity runActivity) {
        this.activity = runActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        RunActivity runActivity = this.activity;
        Void value = (Void) obj;
        int intValue = runActivity.viewModel.selectedIndex.getValue().intValue();
        // At index 0 nothing happens, so the first page is never left backwards.
        if (intValue > 0) {
            runActivity.pager.setCurrentItem(intValue - 1);
        }
    }
}
