/*
 * Copies the edited value into the workout being edited, saves it through WorkoutRepository and
 * closes the dialog once saving completes.
 */
package app.ui.dialog;

import android.view.View;

import app.config.WorkoutRepository;

import io.reactivex.disposables.Disposable;

public final class SaveClickListener implements View.OnClickListener {
    public final WorkoutDialogFragment owner;

    public SaveClickListener(WorkoutDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // A type 0 workout takes time from count; any other type takes count from
        // repCount.
        if (owner.workout.workout.type == 0) {
            owner.workout.time = owner.viewModel.count.getValue();
        } else {
            owner.workout.count = owner.viewModel.repCount.getValue();
        }

        Disposable disposable = WorkoutRepository.getInstance(owner.getContext())
                .saveWorkout(owner.workout)
                .subscribe(() -> owner.dismissAllowingStateLoss());

        owner.disposables.add(disposable);
    }
}
