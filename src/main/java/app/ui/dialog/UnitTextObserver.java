/*
 * Shows GoalDialogFragment's Integer value in txtCount through AppUtils.formatInt, unlike
 * CountLabelObserver, which prints the number as it is.
 */
package app.ui.dialog;

import androidx.lifecycle.Observer;

import common.util.AppUtils;

public final class UnitTextObserver implements Observer {
    public final GoalDialogFragment owner;

    public UnitTextObserver(GoalDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object o) {
        Integer value = (Integer) o;
        owner.binding.txtCount.setText(AppUtils.formatInt(value));
    }
}
