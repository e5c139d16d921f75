/*
 * Copies the goal chosen in ReplaceWorkoutDialog onto its workout and saves it through
 * WorkoutRepository, chaining GoalDismissRunnable to close the dialog.
 */
package app.ui.dialog;

import android.view.View;

import app.config.WorkoutRepository;
import app.data.model.WorkoutUser;

public final class GoalConfirmClickListener implements View.OnClickListener {
    public final ReplaceWorkoutDialog dialog;

    public GoalConfirmClickListener(ReplaceWorkoutDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ReplaceWorkoutDialog dialog = this.dialog;

        WorkoutUser workoutUser = dialog.workout;

        // Workouts of type 0 take a time value and every other type takes a count; the other field
        // is left unchanged.
        if (workoutUser.workout.type == 0)
            workoutUser.time = dialog.viewModel.count.getValue();
        else
            workoutUser.count = dialog.viewModel.repCount.getValue();

        dialog.disposables.add(
                WorkoutRepository.getInstance(dialog.getContext())
                        .saveWorkout(dialog.workout)
                        .subscribe(new GoalDismissRunnable(dialog))
        );
    }
}
