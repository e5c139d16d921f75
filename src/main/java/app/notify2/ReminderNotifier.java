/*
 * Posts a reminder notification with sound, vibration and two actions. The snooze action sends a
 * broadcast to MyBroadcastReceiver carrying the caller's id. The start action opens MainActivity
 * with a notification flag. On O and later, the channel is created before the builder uses it. The
 * notification is always posted under id 1987, and notificationId only travels in the snooze
 * intent. Any exception goes to ErrorReporter instead of being thrown.
 */
package app.notify2;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.lannera.workoutupperbody.R;
import com.lannera.workoutupperbody.ui.activities.MainActivity;
import com.lannera.workoutupperbody.utils.MyBroadcastReceiver;

import app.analytics.AnalyticsTracker;
import app.feedback.dialog.ErrorReporter;

public class ReminderNotifier {

    public static void showReminder(Context context, int notificationId, String title, String message) {
        try {
            // standard click intent
            PendingIntent activity = PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            // snooze action
            Intent snoozeIntent = new Intent(context, MyBroadcastReceiver.class);
            snoozeIntent.setAction("com.lannera.workoutupperbody.cancel_notifycation");
            // The receiver reads this id; it is the caller's value, not the 1987 used to post.
            snoozeIntent.putExtra("id", notificationId);
            final PendingIntent snoozePIntent = PendingIntent.getBroadcast(context, 0, snoozeIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            // "start" action
            Intent startIntent = new Intent(context, MainActivity.class);
            startIntent.putExtra("notification", true);
            final PendingIntent startPIntent = PendingIntent.getActivity(context, 1, startIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                CharSequence name = context.getString(R.string.main_notification_channel_name);
                int importance = NotificationManager.IMPORTANCE_HIGH;
                // High importance lets the reminder sound and appear as a heads-up on O and later;
                // this channel id must match the one passed to the builder.
                NotificationChannel mChannel = new NotificationChannel("811", name, importance);
                NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
                notificationManager.createNotificationChannel(mChannel);
            }

            // sound
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            // create the notification builder
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "811")
                    .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
                    .setSmallIcon(R.drawable.ic_stat_default)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                    .setContentTitle(title)
                    .setContentText(message)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                    .setDefaults(Notification.DEFAULT_VIBRATE)
                    .setContentIntent(activity)
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setGroup("com.lannera.workoutupperbody.ALARM");

            builder.addAction(0,
                    context.getResources().getString(R.string.snooze), snoozePIntent);
            builder.addAction(0,
                    context.getResources().getString(R.string.start_notify), startPIntent);
            // Below O there are no channels, so the priority on the builder controls how prominent
            // the reminder is.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                builder.setPriority(NotificationCompat.PRIORITY_HIGH);
            }

            // build the notification
            Notification notification = builder.build();

            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
            notificationManager.notify(1987, notification);

            // Logged only after notify returns, so a failure skips the analytics event.
            AnalyticsTracker.getInstance(context).logEvent("reminder_notification_sent");
        } catch (Exception e) {
            // Failures are logged and swallowed; callers get no signal that the reminder was not
            // shown.
            ErrorReporter.logException(e);
        }
    }

}
