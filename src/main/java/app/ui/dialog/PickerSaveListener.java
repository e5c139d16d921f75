/*
 * Copies the stored workout's target back into ReplaceWorkoutDialog's view model: days goes into
 * count for type 0, and exerciseCount goes into repCount for other types. Nothing is written to
 * storage here.
 */
package app.ui.dialog;

import android.view.View;

import app.data.model.Workout;

public final class PickerSaveListener implements View.OnClickListener {
    public final ReplaceWorkoutDialog owner;

    public PickerSaveListener(ReplaceWorkoutDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        Workout workout = owner.workout.workout;

        if (workout.type == 0) {
            owner.viewModel.count.setValue(workout.days);
        } else {
            owner.viewModel.repCount.setValue(workout.exerciseCount);
        }
    }
}
