/*
 * Ends the reduce button's press-and-hold repeat in the workout dialog. On release (ACTION_UP,
 * action 1) it clears decrementing, so RepeatRunnable stops rescheduling at its next tick. It
 * always returns false, leaving click and long-click handling to the button.
 */
package app.ui.dialog;

import android.view.MotionEvent;
import android.view.View;

import java.util.Objects;

public final class HoldTouchListener implements View.OnTouchListener {
    public final WorkoutDialogFragment owner;

    public HoldTouchListener(WorkoutDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        WorkoutDialogFragment workoutDialogFragment = this.owner;

        Objects.requireNonNull(workoutDialogFragment);
        if (motionEvent.getAction() == 1) {
            if (workoutDialogFragment.decrementing) {
                workoutDialogFragment.decrementing = false;
                return false;
            }
        }
        return false;
    }
}
