/*
 * Runs once the workout updates started by EditPlanSaveClickListener are done. It overwrites the
 * section's workoutIds with the collected ids, then starts the section update through
 * WorkoutSyncRepository. It subscribes to the update with an EditPlanBackTask and
 * ErrorReporter.logException, and passes the subscription to the activity's disposables.
 */
package app.ui.listeners;

import com.lannera.workoutupperbody.ui.activities.EditPlanActivity;

import app.data.model.SectionUser;
import app.config.WorkoutSyncRepository;
import app.feedback.dialog.ErrorReporter;

import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public final class EditPlanSaveAction implements Action {
    public final EditPlanActivity activity;
    public final ArrayList items;

    public EditPlanSaveAction(EditPlanActivity editPlanActivity, ArrayList arrayList) {
        this.activity = editPlanActivity;
        this.items = arrayList;
    }

    @Override
    public final void run() {
        EditPlanActivity editPlanActivity = this.activity;
        ArrayList arrayList = this.items;
        SectionUser sectionUser = editPlanActivity.sectionUser;
        // clear followed by addAll replaces the ids wholesale, so the stored order is exactly the
        // order of items, with any duplicates kept.
        sectionUser.workoutIds.clear();
        sectionUser.workoutIds.addAll(arrayList);
        Completable update = WorkoutSyncRepository.getInstance(editPlanActivity).updateSection(editPlanActivity.sectionUser);
        EditPlanBackTask backTask = new EditPlanBackTask(editPlanActivity);
        Consumer<Throwable> errorHandler = ErrorReporter::logException;
        Disposable observer = update.subscribe(backTask, errorHandler);
        editPlanActivity.disposables.add(observer);
    }
}
