/*
 * Shows ReplaceWorkoutDialog's Integer value in txtTime through AppUtils.formatInt, unlike
 * CountLabelObserver, which prints the number as it is.
 */
package app.ui.dialog;

import androidx.lifecycle.Observer;

import common.util.AppUtils;

public final class UnitTextObserver implements Observer {
    public final ReplaceWorkoutDialog owner;

    public UnitTextObserver(ReplaceWorkoutDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object o) {
        Integer value = (Integer) o;
        owner.binding.txtTime.setText(AppUtils.formatInt(value));
    }
}
