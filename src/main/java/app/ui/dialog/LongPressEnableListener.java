/*
 * Long-press handler for GoalDialogFragment that sets decrementing and posts one RepeatRunnable to
 * the main looper; TouchClearListener clears the flag when the finger lifts.
 */
package app.ui.dialog;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public final class LongPressEnableListener implements View.OnLongClickListener {
    public final GoalDialogFragment owner;

    public LongPressEnableListener(GoalDialogFragment owner) {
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
