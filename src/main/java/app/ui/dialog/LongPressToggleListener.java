/*
 * Long-press handler for WorkoutDialogFragment that sets decrementing and posts one RepeatRunnable
 * to the main looper; it is the decrementing counterpart of LongPressStartListener.
 */
package app.ui.dialog;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public final class LongPressToggleListener implements View.OnLongClickListener {
    public final WorkoutDialogFragment owner;

    public LongPressToggleListener(WorkoutDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onLongClick(View v) {
        owner.decrementing = true;
        final Handler mHandler = new Handler(Looper.getMainLooper());
        mHandler.post(owner.new RepeatRunnable());
        return false;
    }
}
