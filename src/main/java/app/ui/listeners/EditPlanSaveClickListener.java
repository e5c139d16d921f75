/*
 * Saves the edited plan on click. For each workout in the activity's list, it records the
 * workoutUserId and builds an update through the repository's dao. It then combines all updates
 * into one stream, after the activity's pending inserts, with EditPlanSaveAction receiving the ids.
 */
package app.ui.listeners;

import android.view.View;

import com.lannera.workoutupperbody.ui.activities.EditPlanActivity;

import app.data.model.WorkoutUser;
import app.feedback.dialog.ErrorReporter;
import app.config.WorkoutSyncRepository;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public final class EditPlanSaveClickListener implements View.OnClickListener {
    public final EditPlanActivity activity;

    public EditPlanSaveClickListener(EditPlanActivity editPlanActivity) {
        this.activity = editPlanActivity;
    }

    @Override
    public final void onClick(View view) {
        EditPlanActivity editPlanActivity = this.activity;
        ArrayList ids = new ArrayList();
        ArrayList updates = new ArrayList();
        // Update every workout, then store the new order on the section
        for (WorkoutUser workoutUser : editPlanActivity.workoutUsers) {
            // Ids are collected in list order, and that order becomes the section's stored workout
            // order in EditPlanSaveAction.
            ids.add(workoutUser.workoutUserId);
            WorkoutSyncRepository instance = WorkoutSyncRepository.getInstance(editPlanActivity);
            Completable update = instance.workoutUserDao.update(workoutUser);
            Scheduler scheduler = Schedulers.io();
            // Each update is passed the same scheduler value through both subscribeOn and observeOn
            // before it is collected.
            updates.add(update.subscribeOn(scheduler).observeOn(scheduler));
        }
        // updates holds one update per workout, and ids holds the ids in the same order.
        // With an empty workoutUsers list, both are empty. They start once the replacements' rows
        // are written, so the saved order never names a row that isn't there yet.
        Disposable disposable = editPlanActivity.inserts.andThen(Completable.merge(updates)).observeOn(AndroidSchedulers.mainThread()).subscribe(new EditPlanSaveAction(editPlanActivity, ids), ErrorReporter::logException);
        editPlanActivity.disposables.add(disposable);
    }
}
