/*
 * Shows GoalDialogFragment's Integer value in txtCount as plain decimal text built by string
 * concatenation, e.g. 8 becomes "8".
 */
package app.ui.dialog;

import androidx.lifecycle.Observer;

public final class CountLabelObserver implements Observer {
    public final GoalDialogFragment owner;

    public CountLabelObserver(GoalDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object o) {
        Integer count = (Integer) o;
        owner.binding.txtCount.setText(count + "");
    }
}
