/*
 * Starts press-and-hold increment on the rest/countdown dialog by setting incrementing and posting
 * the owner's AutoRepeatRunnable on its handler. GoalTouchResetListener clears the flag on release,
 * and returning false leaves the long press unconsumed.
 */
package app.ui.dialog;

import android.view.View;

public final class RepeatStartLongClickListener implements View.OnLongClickListener {
    public final RestSetDialogFragment owner;

    public RepeatStartLongClickListener(RestSetDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onLongClick(View view) {
        RestSetDialogFragment restSetDialogFragment = this.owner;
        restSetDialogFragment.incrementing = true;
        restSetDialogFragment.handler.post(restSetDialogFragment.new AutoRepeatRunnable());
        return false;
    }
}
