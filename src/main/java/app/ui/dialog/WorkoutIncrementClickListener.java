/*
 * Forwards a single tap on the workout dialog's increase button to increment, which adds one to
 * the time or the rep count.
 */
package app.ui.dialog;

import android.view.View;

public final class WorkoutIncrementClickListener implements View.OnClickListener {
    public final WorkoutDialogFragment owner;

    public WorkoutIncrementClickListener(WorkoutDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        this.owner.increment();
    }
}
