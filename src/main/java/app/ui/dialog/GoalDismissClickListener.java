/*
 * Closes the ReplaceWorkoutDialog on click without saving anything; dismissAllowingStateLoss also
 * works after the state has been saved.
 */
package app.ui.dialog;

import android.view.View;

public final class GoalDismissClickListener implements View.OnClickListener {
    public final ReplaceWorkoutDialog dialog;

    public GoalDismissClickListener(ReplaceWorkoutDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismissAllowingStateLoss();
    }
}
