/*
 * Click handler that calls ReplaceWorkoutDialog.decrement once per tap; the long-press repeat is
 * started by other listeners.
 */
package app.ui.dialog;

import android.view.View;

public final class ReloadClickListener implements View.OnClickListener {
    public final ReplaceWorkoutDialog owner;

    public ReloadClickListener(ReplaceWorkoutDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.decrement();
    }
}
