/*
 * Forwards a tap on the rest/countdown dialog's increase button to its owner's increment, one step
 * per tap.
 */
package app.ui.dialog;

import android.view.View;

public final class CounterIncrementListener implements View.OnClickListener {
    public final RestSetDialogFragment owner;

    public CounterIncrementListener(RestSetDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        this.owner.increment();
    }
}
