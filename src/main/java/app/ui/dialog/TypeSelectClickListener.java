/*
 * Puts the workout dialog's counter back to the workout's default. A type 0 workout gets
 * days in count, and any other type gets exerciseCount in repCount. The observers attached
 * in onCreateView then refresh the shown value.
 */
package app.ui.dialog;

import android.view.View;

import app.data.model.Workout;

public final class TypeSelectClickListener implements View.OnClickListener {
    public final WorkoutDialogFragment owner;

    public TypeSelectClickListener(WorkoutDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        WorkoutDialogFragment workoutDialogFragment = this.owner;
        Workout workout = workoutDialogFragment.workout.workout;
        if (workout.type == 0) {
            workoutDialogFragment.viewModel.count.setValue(Integer.valueOf(workout.days));
        } else {
            workoutDialogFragment.viewModel.repCount.setValue(Integer.valueOf(workout.exerciseCount));
        }
    }
}
