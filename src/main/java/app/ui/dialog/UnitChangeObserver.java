/*
 * Converts the weight dialog's shown weight whenever the observed unit changes. It keeps the
 * owner's unit field in step, so each change converts only once.
 */
package app.ui.dialog;

import androidx.lifecycle.Observer;

import app.workout.viewmodel.MeasureViewModel;

public final class UnitChangeObserver implements Observer {
    public final WeightDialogFragment2 owner;

    public UnitChangeObserver(WeightDialogFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        WeightDialogFragment2 weightDialogFragment2 = this.owner;
        Integer num = (Integer) obj;

        if (weightDialogFragment2.unit != num.intValue()) {
            // Unit 0 divides by 2.20462 and unit 1 multiplies by it, so 70 becomes 154.32 on a
            // switch to 1 and about 70 again on a switch back to 0. Any other unit value only
            // updates the field. The weight must already hold a value, because it is unboxed.
            if (num.intValue() == 0) {
                MeasureViewModel measureViewModel = weightDialogFragment2.weightModel;
                measureViewModel.weight.setValue(Float.valueOf(measureViewModel.weight.getValue().floatValue() / 2.20462f));
            } else if (num.intValue() == 1) {
                MeasureViewModel measureViewModel2 = weightDialogFragment2.weightModel;
                measureViewModel2.weight.setValue(Float.valueOf(measureViewModel2.weight.getValue().floatValue() * 2.20462f));
            }
            weightDialogFragment2.unit = num.intValue();
        }
    }
}
