/*
 * Replaces the edit-plan activity's workoutUsers with each list emitted by an RxJava stream and
 * tells the adapter to redraw.
 */
package app.ui.listeners;

import com.lannera.workoutupperbody.ui.activities.EditPlanActivity;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class EditPlanRefreshConsumer implements Consumer {
    public final EditPlanActivity activity;

    public EditPlanRefreshConsumer(EditPlanActivity editPlanActivity) {
        this.activity = editPlanActivity;
    }

    @Override
    public final void accept(Object obj) {
        EditPlanActivity editPlanActivity = this.activity;
        List list = (List) obj;
        // The list is cleared first, so after a refresh it holds exactly the emitted items. The
        // adapter must be notified because it reads this same list.
        editPlanActivity.workoutUsers.clear();
        editPlanActivity.workoutUsers.addAll(list);
        editPlanActivity.adapter.notifyDataSetChanged();
    }
}
