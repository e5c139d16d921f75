/*
 * Reads the HeightDialogFragment pickers when OK is pressed and turns the choice into a centimetre
 * height. It records the unit in preferences and stores the height only when it lies strictly
 * between 0 and 250. The dialog is dismissed in every case.
 */
package app.ui.dialog;

import android.view.View;

import app.data.prefs.AppPreferences;
import common.util.AppUtils;

/**
 * Saves the picked height and unit of HeightDialogFragment, then dismisses it.
 */
public final class HeightOkListener implements View.OnClickListener {
    public final HeightDialogFragment dialog;

    public HeightOkListener(HeightDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // A unit picker value of 0 means centimetres; any other value is read as feet and inches.
        dialog.unitType = dialog.binding.pickerExtra.getValue();
        if (dialog.binding.pickerExtra.getValue() == 0) { // cm
            dialog.heightDefault = dialog.binding.pickerHours.getValue();
            AppPreferences.getInstance(dialog.getContext()).setUnitType(0);
        } else {
            dialog.heightDefault = AppUtils.feetInchesToCm(
                    dialog.binding.pickerMinutes.getValue(),
                    dialog.binding.pickerSeconds.getValue()
            );
            AppPreferences.getInstance(dialog.getContext()).setUnitType(1);
        }
        // An out-of-range result leaves resultReady as it was and saves nothing; 175 from the cm
        // picker passes, while 0 or 250 are rejected.
        if (dialog.heightDefault > 0 && dialog.heightDefault < 250) {
            dialog.resultReady = true;
            AppPreferences preferences = AppPreferences.getInstance(dialog.getContext());
            float height = dialog.heightDefault;
            preferences.preferences.edit().putFloat("height_default", height).apply();
        }
        dialog.dismissAllowingStateLoss();
    }
}
