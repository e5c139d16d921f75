/*
 * Keeps the weekly dialog's day count and its singular or plural label in step with the number
 * picker.
 */
package app.ui.dialog;

import android.widget.NumberPicker;

import com.lannera.workoutupperbody.R;

public final class WeeklyValueChangeListener implements NumberPicker.OnValueChangeListener {
    public final WeeklyDialogFragment owner;

    public WeeklyValueChangeListener(WeeklyDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onValueChange(NumberPicker numberPicker, int oldValue, int newValue) {
        // newValue is a picker index: 0 means 1 day and anything higher means 2 or more, e.g.
        // index 4 gives currentDays 5 with the plural label.
        if (newValue > 0) {
            owner.binding.txtValue.setText(owner.getResources().getString(R.string.days));
        } else {
            owner.binding.txtValue.setText(owner.getResources().getString(R.string.day));
        }

        owner.currentDays = newValue + 1;
    }
}
