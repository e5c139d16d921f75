/*
 * Long-press handler for ReplaceWorkoutDialog that sets decrementing and posts one RepeatTask to
 * the main looper; TouchClearListener clears the flag when the finger lifts.
 */
package app.ui.dialog;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public final class LongPressEnableListener implements View.OnLongClickListener {
    public final ReplaceWorkoutDialog owner;

    public LongPressEnableListener(ReplaceWorkoutDialog owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onLongClick(View v) {
        owner.decrementing = true;
        final Handler mHandler = new Handler(Looper.getMainLooper());
        mHandler.post(owner.new RepeatTask());
        return false;
    }
}
