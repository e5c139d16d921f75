/*
 * Click handler that calls GoalDialogFragment.decrement once per tap; the long-press repeat is
 * started by other listeners.
 */
package app.ui.dialog;

import android.view.View;

public final class ReloadClickListener implements View.OnClickListener {
    public final GoalDialogFragment owner;

    public ReloadClickListener(GoalDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.decrement();
    }
}
