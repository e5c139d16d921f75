/*
 * Handles the confirm button of the reminder delete dialog. It passes the bound reminder to the
 * repository DAO's delete, chains the result through subscribeOn and observeOn with the io
 * scheduler, subscribes to it, and then dismisses the dialog.
 */
package f.h.a.l.ui;

import android.content.DialogInterface;

import app.data.model.Reminder;
import app.config.ExerciseRepository;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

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
        Completable deletion = ExerciseRepository.getInstance(reminderHolder.context).dao.delete(reminder);
        Scheduler scheduler = Schedulers.io();
        deletion.subscribeOn(scheduler).observeOn(scheduler).subscribe();
        dialogInterface.dismiss();
    }
}
