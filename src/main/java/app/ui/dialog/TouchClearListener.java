package app.ui.dialog;

import android.view.MotionEvent;
import android.view.View;

public final class TouchClearListener implements View.OnTouchListener {
    public final ReplaceWorkoutDialog owner;

    public TouchClearListener(ReplaceWorkoutDialog owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (owner.decrementing) {
                owner.decrementing = false;
            }
        }

        return false;
    }
}
