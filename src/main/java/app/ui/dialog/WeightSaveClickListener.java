/*
 * Handles the save button of WeightDialogFragment. It reads the picked weight, converts pounds to
 * kilograms and stores the chosen unit. It then saves either the body weight or the target weight
 * before the dialog closes.
 */
package app.ui.dialog;

import android.view.View;

import app.config.DailyStatsRepository;
import app.data.prefs.AppPreferences;

public final class WeightSaveClickListener implements View.OnClickListener {
    public final WeightDialogFragment dialog;

    public WeightSaveClickListener(WeightDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override  // android.view.View.OnClickListener
    public final void onClick(View view) {
        WeightDialogFragment weightDialog = this.dialog;

        // Read before any conversion, so in pound mode this is still pounds, for example 154.3.
        float selectedWeight = weightDialog.getWeightValue();

        weightDialog.unitType = weightDialog.binding.pickerOne.getValue();

        // The unit choice is written to preferences before the range check, so it is kept even
        // when the weight is rejected.
        if (weightDialog.binding.pickerOne.getValue() == 0) {
            AppPreferences.get(weightDialog.getContext()).setUnitType(0);
            weightDialog.weightDefault = selectedWeight;
        } else {
            AppPreferences.get(weightDialog.getContext()).setUnitType(1);
            // Pounds to kilograms: 154.3 / 2.20462 is about 69.99, so weightDefault always ends up
            // in kilograms.
            weightDialog.weightDefault = selectedWeight / 2.20462f;
        }

        // Only values strictly between 0 and 250 kg are saved and marked as a result. Anything
        // else, such as 300 kg, just closes the dialog and sends nothing back.
        if (weightDialog.weightDefault > 0.0f && weightDialog.weightDefault < 250.0f) {
            weightDialog.resultReady = true;

            // Body-weight path: stores the weight and gives it to saveCalories, with
            // DismissRunnable chained onto that call instead of dismissing here.
            if (!weightDialog.isTarget) {
                AppPreferences.get(weightDialog.getContext()).setWeight(weightDialog.weightDefault);

                weightDialog.disposables.add(
                        DailyStatsRepository.getInstance(weightDialog.getContext())
                                .saveCalories(weightDialog.weightDefault)
                                .subscribe(new DismissRunnable(weightDialog)));

                return;
            }

            AppPreferences.get(weightDialog.getContext())
                    .prefs.edit()
                    .putFloat("weight_target", weightDialog.weightDefault)
                    .apply();

            float currentWeight = AppPreferences.get(weightDialog.getContext()).getWeight();

            // A target above the current weight gives direction 1; an equal or lower target gives
            // -1.
            if (weightDialog.weightDefault > currentWeight) {
                AppPreferences.get(weightDialog.getContext()).setWeightDirection(1);
            } else {
                AppPreferences.get(weightDialog.getContext()).setWeightDirection(-1);
            }

            // The target path hands the current weight, not the target, to saveCalories.
            weightDialog.disposables.add(
                    DailyStatsRepository.getInstance(weightDialog.getContext())
                            .saveCalories(currentWeight)
                            .subscribe(new DismissRunnable(weightDialog)));
        } else {
            weightDialog.dismissAllowingStateLoss();
        }
    }
}
