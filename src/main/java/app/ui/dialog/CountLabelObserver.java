/*
 * Shows ReplaceWorkoutDialog's Integer value in txtTime as plain decimal text built by string
 * concatenation, e.g. 8 becomes "8".
 */
package app.ui.dialog;

import androidx.lifecycle.Observer;

public final class CountLabelObserver implements Observer {
    public final ReplaceWorkoutDialog owner;

    public CountLabelObserver(ReplaceWorkoutDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object o) {
        Integer count = (Integer) o;
        owner.binding.txtTime.setText(count + "");
    }
}
