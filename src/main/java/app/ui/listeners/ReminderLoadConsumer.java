/*
 * Sorts each emitted reminder list by its elements' natural order, then copies it into the
 * reminder activity's list and refreshes the adapter.
 */
package app.ui.listeners;

import com.lannera.workoutupperbody.ui.activities.ReminderActivity;

import java.util.Collections;
import java.util.List;

import io.reactivex.functions.Consumer;

public final class ReminderLoadConsumer implements Consumer {
    public final ReminderActivity activity;

    public ReminderLoadConsumer(ReminderActivity reminderActivity) {
        this.activity = reminderActivity;
    }

    @Override
    public final void accept(Object obj) {
        ReminderActivity reminderActivity = this.activity;
        List list = (List) obj;
        // Sorting happens in place on the emitted list. The list must therefore be modifiable and
        // its elements Comparable, or this throws.
        Collections.sort(list);
        reminderActivity.reminders.clear();
        reminderActivity.reminders.addAll(list);
        reminderActivity.adapter.notifyDataSetChanged();
    }
}
