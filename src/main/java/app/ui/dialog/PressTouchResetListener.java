/*
 * Stops the rest/countdown dialog's held-down decrement. On ACTION_UP (action 1) it clears the
 * decrementing flag that HoldLongClickListener set. It always returns false, so the view still
 * processes the touch for its click and long-click listeners.
 */
package app.ui.dialog;

import android.view.MotionEvent;
import android.view.View;

import java.util.Objects;

public final class PressTouchResetListener implements View.OnTouchListener {
    public final RestSetDialogFragment owner;

    public PressTouchResetListener(RestSetDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        RestSetDialogFragment restSetDialogFragment = this.owner;

        Objects.requireNonNull(restSetDialogFragment);
        if (motionEvent.getAction() == 1) {
            if (restSetDialogFragment.decrementing) {
                restSetDialogFragment.decrementing = false;
                return false;
            }
        }
        return false;
    }
}
