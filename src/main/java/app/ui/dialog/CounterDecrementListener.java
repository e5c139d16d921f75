/*
 * Forwards a tap on the rest/countdown dialog's reduce button to its owner's decrement, one step
 * per tap.
 */
package app.ui.dialog;

import android.view.View;

public final class CounterDecrementListener implements View.OnClickListener {
    public final RestSetDialogFragment owner;

    public CounterDecrementListener(RestSetDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        this.owner.decrement();
    }
}
