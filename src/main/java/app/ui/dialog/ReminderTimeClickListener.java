/*
 * Handles the come-back action of QuitDialog by building a reminder for 30 minutes ahead and
 * scheduling its alarm. It then saves the reminder through ExerciseRepository, with a
 * DismissAction passed into the returned chain.
 */
package app.ui.dialog;

import android.view.View;

import java.util.Calendar;
import java.util.Locale;

import app.data.model.Reminder;
import app.config.ExerciseRepository;
import common.util.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Saves a reminder 30 minutes from now from the QuitDialog, then dismisses the dialog.
 */
public final class ReminderTimeClickListener implements View.OnClickListener {
    public final QuitDialog dialog;

    public ReminderTimeClickListener(QuitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Hour and minute are read after the minutes are added, so Calendar carries any rollover:
        // 23:45 becomes hour 0, minute 15.
        Calendar cal = Calendar.getInstance(Locale.getDefault());
        cal.add(Calendar.MINUTE, 30); // 30 min from now
        // All seven repeat days are set, and the last argument is the current time in
        // milliseconds.
        Reminder reminder = new Reminder(
                AppUtils.generateId(),
                "",
                cal.get(Calendar.HOUR_OF_DAY),
                cal.get(Calendar.MINUTE),
                new boolean[]{true, true, true, true, true, true, true},
                true,
                false,
                true,
                Calendar.getInstance().getTimeInMillis()
        );
        reminder.scheduleAlarm(dialog.getContext());
        Disposable disposable = ExerciseRepository.getInstance(dialog.getContext()).saveReminder(reminder)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DismissAction(dialog));
        dialog.disposables.add(disposable);
    }
}
