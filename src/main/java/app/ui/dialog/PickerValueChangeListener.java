/*
 * Turns the first-day wheel's index into a Calendar weekday constant, which is kept in the
 * dialog's firstDay until saved.
 */
package app.ui.dialog;

import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Objects;

public final class PickerValueChangeListener implements NumberPicker.OnValueChangeListener {
    public final FirstDayOfWeekDialog owner;

    public PickerValueChangeListener(FirstDayOfWeekDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
        FirstDayOfWeekDialog firstDayOfWeekDialog = this.owner;

        Objects.requireNonNull(firstDayOfWeekDialog);
        // Index 0 gives SUNDAY (1), 1 gives MONDAY (2) and 2 gives SATURDAY (7). Any other index
        // leaves firstDay as it was.
        if (newVal == 0) {
            firstDayOfWeekDialog.firstDay = Calendar.SUNDAY;
        } else if (newVal == 1) {
            firstDayOfWeekDialog.firstDay = Calendar.MONDAY;
        } else if (newVal == 2) {
            firstDayOfWeekDialog.firstDay = Calendar.SATURDAY;
        }
    }
}
