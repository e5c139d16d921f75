/*
 * Stops the rest/countdown dialog's held-down increment. On ACTION_UP (action 1) it clears the
 * incrementing flag that RepeatStartLongClickListener set. The result is always false, so the
 * button's own click and long-click handling still runs.
 */
package app.ui.dialog;

import android.view.MotionEvent;
import android.view.View;

import java.util.Objects;

public final class GoalTouchResetListener implements View.OnTouchListener {
    public final RestSetDialogFragment owner;

    public GoalTouchResetListener(RestSetDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        RestSetDialogFragment restSetDialogFragment = this.owner;

        Objects.requireNonNull(restSetDialogFragment);
        if (motionEvent.getAction() == 1) {
            if (restSetDialogFragment.incrementing) {
                restSetDialogFragment.incrementing = false;
                return false;
            }
        }
        return false;
    }
}
