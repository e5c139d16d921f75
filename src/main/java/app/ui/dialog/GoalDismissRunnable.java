/*
 * Closes the ReplaceWorkoutDialog in run(); GoalConfirmClickListener chains it after saveWorkout.
 */
package app.ui.dialog;

public final class GoalDismissRunnable implements io.reactivex.functions.Action {
    public final ReplaceWorkoutDialog dialog;

    public GoalDismissRunnable(ReplaceWorkoutDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        this.dialog.dismissAllowingStateLoss();
    }
}
