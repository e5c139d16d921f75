/*
 * Click handler that calls WorkoutDialogFragment.decrement once per tap, as ReloadClickListener
 * does for ReplaceWorkoutDialog.
 */
package app.ui.dialog;

import android.view.View;

public final class ReloadButtonListener implements View.OnClickListener {
    public final WorkoutDialogFragment owner;

    public ReloadButtonListener(WorkoutDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.decrement();
    }
}
