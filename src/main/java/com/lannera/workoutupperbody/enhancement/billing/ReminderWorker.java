/*
 * Background work that posts a promotion reminder notification which opens the main activity. The
 * input state picks the title: 1 uses the first reminder title, and 2 formats the second title
 * with hourRemain. The reason input becomes the content in both cases, and nothing is posted for
 * premium users.
 */
package com.lannera.workoutupperbody.enhancement.billing;

import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.lannera.workoutupperbody.R;
import com.lannera.workoutupperbody.ui.activities.MainActivity;

import common.util.AppUtils;
import app.notify.NotificationHelper;

import java.util.HashMap;

public class ReminderWorker extends Worker {
    public ReminderWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        // A missing state reads as 0 and posts nothing; a positive state other than 1 or 2 still
        // posts, but with an empty data map.
        int state = getInputData().getInt("state", 0);
        String resName = getInputData().getString("reason");
        HashMap<String, String> data = new HashMap<>();
        if (state == 1) {
            data.put("title", getApplicationContext().getString(R.string.promotion_reminder_title_first));
            data.put("content", resName);
        }
        if (state == 2) {
            // When hourRemain is absent it defaults to 1, so the second title is formatted with
            // "1".
            data.put("title", getApplicationContext().getString(R.string.promotion_reminder_title_second, String.valueOf(getInputData().getInt("hourRemain", 1))));
            data.put("content", resName);
        }
        if (state > 0 && !AppUtils.isPremium(getApplicationContext())) {
            Context context = getApplicationContext();
            Intent intentReminder = new Intent(context, MainActivity.class);
            // NEW_TASK lets the activity start from this non-activity context, and CLEAR_TOP drops
            // activities above an existing MainActivity instance.
            intentReminder.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent pendingIntent = null;
            try {
                // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent across
                // reminders and updates its extras; if creation throws, pendingIntent stays null
                // and is still passed on.
                pendingIntent = PendingIntent.getActivity(context, 0, intentReminder, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } catch (ActivityNotFoundException ignored) {

            }

            // The reminder is marked as shown before the notification is posted.
            AppUtils.markReminderShown(getApplicationContext(), true);
            NotificationHelper.showNotification(getApplicationContext(), pendingIntent, data);
        }
        return Result.success();
    }
}
