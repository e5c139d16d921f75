/*
 * Ends the increase button's press-and-hold repeat in the workout dialog. On release it clears the
 * owner's incrementing flag, so RepeatRunnable stops rescheduling itself at its next tick.
 */
package app.ui.dialog;

import android.view.MotionEvent;
import android.view.View;

import java.util.Objects;

public final class ReleaseTouchListener implements View.OnTouchListener {
    public final WorkoutDialogFragment owner;

    public ReleaseTouchListener(WorkoutDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        WorkoutDialogFragment workoutDialogFragment = this.owner;
        Objects.requireNonNull(workoutDialogFragment);
        // Action 1 is MotionEvent.ACTION_UP. Both paths return false, so the button still gets its
        // normal click and long-click handling.
        if (motionEvent.getAction() == 1) {
            if (workoutDialogFragment.incrementing) {
                workoutDialogFragment.incrementing = false;
                return false;
            }
        }
        return false;
    }
}
