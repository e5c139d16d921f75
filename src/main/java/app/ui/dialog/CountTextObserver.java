/*
 * Shows WorkoutDialogFragment's Integer value in txtTime as plain decimal text, e.g. 12 becomes
 * "12", unlike UnitValueObserver, which uses AppUtils.formatInt.
 */
package app.ui.dialog;

import androidx.lifecycle.Observer;

public final class CountTextObserver implements Observer {
    public final WorkoutDialogFragment owner;

    public CountTextObserver(WorkoutDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object o) {
        Integer count = (Integer) o;
        owner.binding.txtTime.setText(count + "");
    }
}
