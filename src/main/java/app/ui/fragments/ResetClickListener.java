/*
 * Forwards a reset click to the owning RunFragment by setting null on its activity view
 * model's resetEvent, so whatever observes that event reacts to it.
 */
package app.ui.fragments;

import android.view.View;

public final class ResetClickListener implements View.OnClickListener {
    public final RunFragment owner;

    public ResetClickListener(RunFragment progressFragment) {
        this.owner = progressFragment;
    }

    @Override
    public final void onClick(View view) {
        this.owner.activityViewModel.resetEvent.setValue(null);
    }
}
