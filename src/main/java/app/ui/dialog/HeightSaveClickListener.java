/*
 * Saves the weight and height typed into BmiDialogFragment. Imperial input is converted to
 * kilograms and centimetres, and both values are stored, posted to the view model and logged to
 * analytics. The weight is then passed to saveCalories and the dialog is closed.
 */
package app.ui.dialog;

import android.view.View;

import app.analytics.AnalyticsTracker;
import app.config.DailyStatsRepository;
import app.data.prefs.AppPreferences;

public final class HeightSaveClickListener implements View.OnClickListener {
    public final BmiDialogFragment dialog;

    public HeightSaveClickListener(BmiDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        BmiDialogFragment dialog = this.dialog;

        // Set first, before any parsing, so the dialog counts as having a result whatever was
        // typed.
        dialog.hasResult = true;

        float weightValue = dialog.parseFloatOrDefault(dialog.binding.edtWeight.getText(), 0.0F);
        float heightValue = dialog.parseFloatOrDefault(dialog.binding.edtHeight.getText(), 0.0F);

        // Unit 1 means the fields hold pounds and decimal feet; for example, 5.5 ft becomes 167.64
        // cm.
        if (dialog.unit == 1) {
            // Convert pounds to kilograms and feet to centimetres
            weightValue = weightValue / 2.20462f;
            // For example, 5.41 ft gives 164.8968 cm, which falls inside the snap window below and
            // is stored as 165.0.
            heightValue = heightValue * 30.48F;

            // snap values just around 165 cm to exactly 165
            if (heightValue >= 164.89f && heightValue <= 165.1f)
                heightValue = 165.0f;
        }

        AppPreferences.get(dialog.getContext()).setWeight(weightValue);
        AppPreferences.get(dialog.getContext()).prefs.edit().putFloat("height_default", heightValue).apply();

        dialog.viewModel.threshold.postValue(weightValue);
        dialog.viewModel.ratio.postValue(heightValue);

        // The tracker is created on first use and kept on the dialog for later calls.
        if (dialog.analytics == null)
            dialog.analytics = AnalyticsTracker.getInstance(dialog.getContext());

        dialog.analytics.logEventWithParams("weight", String.valueOf(weightValue));

        if (dialog.analytics == null)
            dialog.analytics = AnalyticsTracker.getInstance(dialog.getContext());

        dialog.analytics.logEventWithParams("height", String.valueOf(heightValue));

        // The weight is parsed again with 50 rather than 0 as the fallback argument, so the value
        // given to saveCalories can differ from the stored weight when the field does not parse.
        float weightKg = dialog.parseFloatOrDefault(dialog.binding.edtWeight.getText(), 50.0F);
        if (dialog.unit == 1) {
            weightKg = weightKg / 2.20462F;
        }

        dialog.disposables.add(
                DailyStatsRepository.getInstance(dialog.getContext())
                        .saveCalories(weightKg)
                        .subscribe()
        );

        // Dismisses at once rather than waiting for the saveCalories chain.
        dialog.dismissAllowingStateLoss();
    }
}
