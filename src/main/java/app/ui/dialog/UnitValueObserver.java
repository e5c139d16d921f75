/*
 * Shows WorkoutDialogFragment's Integer value in txtTime through AppUtils.formatInt, whereas
 * CountTextObserver uses plain string concatenation.
 */
package app.ui.dialog;

import androidx.lifecycle.Observer;

import common.util.AppUtils;

public final class UnitValueObserver implements Observer {
    public final WorkoutDialogFragment owner;

    public UnitValueObserver(WorkoutDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object o) {
        Integer value = (Integer) o;
        owner.binding.txtTime.setText(AppUtils.formatInt(value));
    }
}
