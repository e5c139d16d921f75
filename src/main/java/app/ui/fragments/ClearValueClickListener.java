/*
 * On click, sets RunFragment's activityViewModel.selectedDate to null. Click callbacks run on the
 * main thread, which setValue requires.
 */
package app.ui.fragments;

import android.view.View;

public final class ClearValueClickListener implements View.OnClickListener {
    public final RunFragment owner;

    public ClearValueClickListener(RunFragment runFragment) {
        this.owner = runFragment;
    }

    @Override
    public final void onClick(View view) {
        this.owner.activityViewModel.selectedDate.setValue(null);
    }
}
