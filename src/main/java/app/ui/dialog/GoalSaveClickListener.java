/*
 * Forwards a click to increment() on the ReplaceWorkoutDialog passed to the constructor; holds no
 * state of its own.
 */
package app.ui.dialog;

import android.view.View;

public final class GoalSaveClickListener implements View.OnClickListener {
    public final ReplaceWorkoutDialog dialog;

    public GoalSaveClickListener(ReplaceWorkoutDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.increment();
    }
}
