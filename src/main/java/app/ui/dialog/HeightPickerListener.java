/*
 * Keeps the two height views in step when the unit wheel changes. Switching to 0 shows the
 * centimetre picker, filled from the feet and inch pickers. Any other value shows the feet and
 * inch pickers, filled from the centimetre value.
 */
package app.ui.dialog;

import android.widget.NumberPicker;

import common.util.AppUtils;

/**
 * Listener for the height unit picker (cm/ft) in HeightDialogFragment.
 */
public final class HeightPickerListener implements NumberPicker.OnValueChangeListener {
    public final HeightDialogFragment dialog;
    public HeightPickerListener(HeightDialogFragment dialog) {
        this.dialog = dialog;
    }
    @Override
    public final void onValueChange(NumberPicker numberPicker, int oldValue, int newValue) {
        if (newValue == 0) { // cm
            dialog.showCmPicker();
            int cmValue = AppUtils.feetInchesToCm(dialog.binding.pickerMinutes.getValue(), dialog.binding.pickerSeconds.getValue());
            dialog.binding.pickerHours.setValue(cmValue);
        } else { // ft/inch
            dialog.showFeetPickers();
            dialog.updateInchRange(dialog.binding.pickerMinutes.getValue());
            int[] feetInches = AppUtils.cmToFeetInches(dialog.binding.pickerHours.getValue());
            int feet = feetInches[0];
            int inches = feetInches[1];
            dialog.binding.pickerMinutes.setValue(feet);
            // The inch range is set for the new feet value before the inch value is written,
            // because NumberPicker adjusts a value that falls outside its current range.
            dialog.updateInchRange(feet);
            dialog.binding.pickerSeconds.setValue(inches);
        }
    }
}
