/*
 * Handles the confirm button of the reminder delete dialog. It passes the bound reminder to the
 * repository DAO's delete, chains the result through k and g with the scheduler i.d.g0.a.c, calls
 * h on it, and then dismisses the dialog.
 */
package f.h.a.l.ui;

import android.content.DialogInterface;

import app.data.model.Reminder;
import app.config.ExerciseRepository;

import i.d.r;

public final class DeleteReminderListener implements DialogInterface.OnClickListener {
    public final Reminder reminder;
    public final ReminderAdapter.ReminderHolder holder;

    public DeleteReminderListener(ReminderAdapter.ReminderHolder reminderHolder, Reminder reminder) {
        this.holder = reminderHolder;
        this.reminder = reminder;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The holder is used only for its context, which is needed to reach the ExerciseRepository
        // singleton.
        ReminderAdapter.ReminderHolder reminderHolder = this.holder;
        Reminder reminder = this.reminder;
        i.d.a deletion = ExerciseRepository.getInstance(reminderHolder.context).dao.delete(reminder);
        r scheduler = i.d.g0.a.c;
        deletion.k(scheduler).g(scheduler).h();
        dialogInterface.dismiss();
    }
}
