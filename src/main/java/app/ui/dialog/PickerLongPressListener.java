/*
 * Starts repeated stepping on a long press by setting ReplaceWorkoutDialog's incrementing flag and
 * posting one RepeatTask to the main looper; TouchEndListener clears the flag when the finger
 * lifts.
 */
package app.ui.dialog;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public final class PickerLongPressListener implements View.OnLongClickListener {
    public final ReplaceWorkoutDialog owner;

    public PickerLongPressListener(ReplaceWorkoutDialog owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onLongClick(View v) {
        owner.incrementing = true;
        final Handler mHandler = new Handler(Looper.getMainLooper());
        mHandler.post(owner.new RepeatTask());
        return false;
    }
}
