/*
 * Replaces the edit-plan activity's workoutUsers with each list emitted by an RxJava stream and
 * refreshes the adapter.
 */
package app.ui.listeners;

import com.lannera.workoutupperbody.ui.activities.EditPlanActivity;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class EditPlanLoadConsumer implements Consumer {
    public final EditPlanActivity activity;

    public EditPlanLoadConsumer(EditPlanActivity editPlanActivity) {
        this.activity = editPlanActivity;
    }

    @Override
    public final void accept(Object obj) {
        EditPlanActivity editPlanActivity = this.activity;
        List list = (List) obj;
        // Clearing before addAll keeps earlier emissions from piling up. notifyDataSetChanged must
        // follow because the adapter reads this same list.
        editPlanActivity.workoutUsers.clear();
        editPlanActivity.workoutUsers.addAll(list);
        editPlanActivity.adapter.notifyDataSetChanged();
    }
}
