/*
 * Consumer that ignores the value it receives; on each accept, the stored reminder schedules its
 * alarm with the stored context.
 */
package app.notify2;

import android.content.Context;

import app.data.model.Reminder;

public final class AlarmConsumer implements io.reactivex.functions.Consumer {
    public final Reminder reminder;
    public final Context context;

    public AlarmConsumer(Reminder reminder, Context context) {
        this.reminder = reminder;
        this.context = context;
    }

    @Override
    public final void accept(Object object) {
        this.reminder.scheduleAlarm(this.context);
    }
}
