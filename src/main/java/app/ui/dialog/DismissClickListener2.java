/*
 * Closes WorkoutDialogFragment without saving; dismissAllowingStateLoss also works after the
 * activity has saved its state.
 */
package app.ui.dialog;

import android.view.View;

public final class DismissClickListener2 implements View.OnClickListener {
    public final WorkoutDialogFragment owner;

    public DismissClickListener2(WorkoutDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.dismissAllowingStateLoss();
    }
}
