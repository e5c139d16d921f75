/*
 * Starts press-and-hold decrement on the rest/countdown dialog by setting decrementing and posting
 * the owner's AutoRepeatRunnable on its handler. PressTouchResetListener clears the flag on release,
 * and returning false leaves the long press unconsumed.
 */
package app.ui.dialog;

import android.view.View;

public final class HoldLongClickListener implements View.OnLongClickListener {
    public final RestSetDialogFragment owner;

    public HoldLongClickListener(RestSetDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onLongClick(View view) {
        RestSetDialogFragment restSetDialogFragment = this.owner;
        restSetDialogFragment.decrementing = true;
        restSetDialogFragment.handler.post(restSetDialogFragment.new AutoRepeatRunnable());
        return false;
    }
}
