/*
 * Opens a TimePickerDialog on click, preset to the current hour of day and minute in 24-hour mode.
 * The reminder activity is passed as the time-set listener, so it receives the chosen time.
 */
package app.ui.listeners;

import android.app.TimePickerDialog;
import android.view.View;

import com.lannera.workoutupperbody.ui.activities.ReminderActivity;

import java.util.Calendar;

public final class ReminderTimeClickListener implements View.OnClickListener {
    public final ReminderActivity activity;

    public ReminderTimeClickListener(ReminderActivity reminderActivity) {
        this.activity = reminderActivity;
    }

    @Override
    public final void onClick(View view) {
        ReminderActivity reminderActivity = this.activity;
        Calendar instance = Calendar.getInstance();
        new TimePickerDialog(reminderActivity, reminderActivity, instance.get(11), instance.get(12), true).show();
    }
}
