/*
 * Long-press handler for WorkoutDialogFragment that sets incrementing and posts one RepeatRunnable
 * to the main looper. Returning false leaves the long press unconsumed.
 */
package app.ui.dialog;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public final class LongPressStartListener implements View.OnLongClickListener {
    public final WorkoutDialogFragment owner;

    public LongPressStartListener(WorkoutDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onLongClick(View v) {
        owner.incrementing = true;
        final Handler mHandler = new Handler(Looper.getMainLooper());
        mHandler.post(owner.new RepeatRunnable());
        return false;
    }
}
