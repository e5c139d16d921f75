/*
 * Rx Action whose run() sends the edit-plan screen through onBackPressed, so the completion that
 * triggers it leaves the screen as a back press would.
 */
package app.ui.listeners;

import com.lannera.workoutupperbody.ui.activities.EditPlanActivity;

import io.reactivex.functions.Action;

public final class EditPlanBackTask implements Action {

    public final EditPlanActivity activity;

    public EditPlanBackTask(EditPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.onBackPressed();
    }
}
