/*
 * Rx consumer that replaces the replace screen's workout list with a freshly emitted list, leaves
 * out the workout currently being replaced, and redraws the adapter.
 */
package app.ui.listeners;

import com.lannera.workoutupperbody.ui.activities.ReplaceActivity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public final class ReplaceActivityListConsumer implements Consumer {

    private final ReplaceActivity activity;

    public ReplaceActivityListConsumer(ReplaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        ReplaceActivity activity = this.activity;
        ArrayList list = (ArrayList) obj;

        // Clearing first stops repeated emissions from piling up duplicate entries.
        activity.workouts.clear();
        activity.workouts.addAll(list);
        // Removal happens after the copy, so the emitted list itself is not changed.
        activity.workouts.remove(activity.workoutUser.workout);
        activity.adapter.notifyDataSetChanged();
    }
}
