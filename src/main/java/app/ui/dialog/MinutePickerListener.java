/*
 * Passes each new value of its picker to updateInchRange on HeightDialogFragment, so the inch
 * range follows that value.
 */
package app.ui.dialog;

import android.widget.NumberPicker;

/**
 * Updates the inch range in HeightDialogFragment when the picked value changes.
 */
public final class MinutePickerListener implements NumberPicker.OnValueChangeListener {
    public final HeightDialogFragment dialog;

    public MinutePickerListener(HeightDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onValueChange(NumberPicker numberPicker, int oldValue, int newValue) {
        dialog.updateInchRange(newValue);
    }
}
