/*
 * Clears ReplaceWorkoutDialog's incrementing flag, the one PickerLongPressListener sets, when the
 * finger lifts.
 */
package app.ui.dialog;

import android.view.MotionEvent;
import android.view.View;

public final class TouchEndListener implements View.OnTouchListener {
    public final ReplaceWorkoutDialog owner;

    public TouchEndListener(ReplaceWorkoutDialog owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (owner.incrementing) {
                owner.incrementing = false;
            }
        }

        // Returns false so the view still handles the touch itself, including its clicks.
        return false;
    }
}
