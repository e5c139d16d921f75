/*
 * Save handler of RepeatDaysDialog. When editing, it copies the chosen repeat days onto the
 * existing reminder and saves it. Otherwise it builds a new reminder from the chosen hour, minute
 * and days, schedules its alarm and saves it.
 */
package app.ui.dialog;

import android.view.View;

import java.util.Calendar;

import app.data.model.Reminder;
import app.config.ExerciseRepository;
import common.util.AppUtils;
import io.reactivex.disposables.Disposable;

public final class ReminderSaveClickListener
implements View.OnClickListener {
    public final RepeatDaysDialog dialog;

    public ReminderSaveClickListener(RepeatDaysDialog repeatDaysDialog) {
        this.dialog = repeatDaysDialog;
    }

    @Override
    public final void onClick(View view) {
        RepeatDaysDialog repeatDaysDialog = this.dialog;
        if (repeatDaysDialog.editing) {
            repeatDaysDialog.reminder.repeatDays = repeatDaysDialog.days;
            Disposable disposable = ExerciseRepository.getInstance(repeatDaysDialog.getContext()).saveReminders(repeatDaysDialog.reminder).subscribe();
            repeatDaysDialog.disposables.add(disposable);
        } else {
            // The new reminder gets a generated id, an empty label and the current time in
            // milliseconds as its last argument.
            Reminder reminder = new Reminder(AppUtils.generateId(), "", repeatDaysDialog.hour, repeatDaysDialog.minute, repeatDaysDialog.days, true, false, true, Calendar.getInstance().getTimeInMillis());
            reminder.scheduleAlarm(repeatDaysDialog.getContext());
            Disposable disposable = ExerciseRepository.getInstance(repeatDaysDialog.getContext()).saveReminder(reminder).subscribe();
            repeatDaysDialog.disposables.add(disposable);
        }
        // Both save subscriptions go into the dialog's disposables, and the dialog closes without
        // waiting for them; dismissAllowingStateLoss also works after the host's state is saved.
        repeatDaysDialog.dismissAllowingStateLoss();
    }
}
