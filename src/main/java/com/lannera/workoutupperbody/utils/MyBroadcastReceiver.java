/*
 * Handles the snooze action of the workout reminder notification: it takes the notification down
 * and fires the reminder with the id in the intent again in ten minutes, once, without touching
 * its daily schedule.
 */
package com.lannera.workoutupperbody.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationManagerCompat;

import common.util.AppUtils;

import java.util.Calendar;

public class MyBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // ReminderNotifier posts every reminder under id 1987.
        NotificationManagerCompat.from(context).cancel(1987);
        Calendar time = Calendar.getInstance();
        time.add(Calendar.MINUTE, 10);
        AppUtils.scheduleReminder(context, intent.getIntExtra("id", 0), time, 0, false);
    }
}
