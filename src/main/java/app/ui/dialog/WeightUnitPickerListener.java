/*
 * Converts the shown weight in WeightDialogFragment when the unit picker changes. It sets the
 * whole-number picker's range for the new unit and converts the dialog's current weight by the
 * factor 2.20462. The result is then split between the whole and decimal pickers.
 */
package app.ui.dialog;

import android.widget.NumberPicker;

import common.util.AppUtils;

public final class WeightUnitPickerListener implements NumberPicker.OnValueChangeListener {
    public final WeightDialogFragment restSetDialog;

    public WeightUnitPickerListener(WeightDialogFragment restSetDialogFragment) {
        this.restSetDialog = restSetDialogFragment;
    }

    @Override
    public final void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
        WeightDialogFragment restSetDialogFragment = this.restSetDialog;
        // Value 0 selects kilograms with a 15 to 300 range; any other value selects pounds with 33
        // to 663. NumberPicker clamps setValue to its current bounds.
        if (newVal == 0) {
            // Pounds to kilograms, read before the range change can clamp the shown value.
            float f = restSetDialogFragment.getWeightValue() / 2.20462f;
            restSetDialogFragment.binding.pickerThree.setMinValue(15);
            restSetDialogFragment.binding.pickerThree.setMaxValue(300);
            restSetDialogFragment.binding.pickerThree.setValue(AppUtils.getWholePart(f));
            restSetDialogFragment.binding.pickerTwo.setValue(AppUtils.getFractionPart(f));
        } else {
            // Kilograms to pounds, read before the range change can clamp the shown value.
            // Example: 100.0 kg becomes 220.462 lb before being split across the two pickers.
            float f = restSetDialogFragment.getWeightValue() * 2.20462f;
            restSetDialogFragment.binding.pickerThree.setMinValue(33);
            restSetDialogFragment.binding.pickerThree.setMaxValue(663);
            restSetDialogFragment.binding.pickerThree.setValue(AppUtils.getWholePart(f));
            restSetDialogFragment.binding.pickerTwo.setValue(AppUtils.getFractionPart(f));
        }
    }
}
