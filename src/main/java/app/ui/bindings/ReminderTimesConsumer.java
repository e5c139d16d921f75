/*
 * Rx consumer that turns a list of Reminder objects into the comma-separated time line of a
 * ReminderView. It skips admin reminders and formats the rest as zero-padded HH:MM. When nothing
 * is left, it shows the generic reminder label.
 */
package app.ui.bindings;

import android.widget.TextView;

import com.lannera.workoutupperbody.R;
import com.lannera.workoutupperbody.ui.customViews.ReminderView;

import app.data.model.Reminder;
import io.reactivex.functions.Consumer;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class ReminderTimesConsumer implements Consumer {
    public final ReminderView reminderView;

    public ReminderTimesConsumer(ReminderView reminderView) {
        this.reminderView = reminderView;
    }

    @Override
    public final void accept(Object object) {
        TextView timeText;
        ReminderView reminderView = this.reminderView;
        List reminders = (List) object;
        Objects.requireNonNull(reminderView);
        // Sorts the caller's own list in place by Reminder's natural order; the items must be
        // Comparable.
        Collections.sort(reminders);
        StringBuilder timeBuilder = new StringBuilder();
        for (Reminder reminder : (List<Reminder>) reminders) {
            if (reminder.admin) continue;
            // Each time gets a leading ", " that is stripped once below. For example, 7:05 and
            // 18:30 build ", 07:05, 18:30" and display "07:05, 18:30".
            timeBuilder.append(", ").append(String.format("%02d:%02d", reminder.hours, reminder.minutes));
        }
        // Empty when the list is empty or holds only admin reminders.
        if (timeBuilder.toString().isEmpty()) {
            timeText = reminderView.findViewById(R.id.txt_time);
            timeText.setText(reminderView.getResources().getString(R.string.reminder));
        } else {
            timeText = reminderView.findViewById(R.id.txt_time);
            timeText.setText(timeBuilder.toString().replaceFirst(", ", ""));
        }
    }
}
