/*
 * Builds and posts an ongoing, low-importance progress notification for a 28-day plan. A custom
 * RemoteViews layout shows days left, a progress bar and calories. One cached instance holds the
 * application context. showProgressNotification posts the notification under id 10000, the same id
 * handed to the image target that updates the logo view.
 */
package app.notify2;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.lannera.workoutupperbody.R;
import com.lannera.workoutupperbody.ui.activities.MainActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.NotificationTarget;

public class NotificationHelper {

    public static NotificationHelper instance;
    public final Context context;

    /**
     * Creates the single instance on the first call; later calls return it and ignore their
     * argument.
     */
    public static NotificationHelper getInstance(Context mContext) {
        if (instance == null) {
            instance = new NotificationHelper(mContext);
        }
        return instance;
    }

    public NotificationHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public Notification buildProgressNotification(int dayDone, float calories) {
        String dd = String.valueOf(dayDone);
        String ca = String.valueOf(calories);
        RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.layout_notification);
        // Example: dayDone 10 shows 18 days left and fills the bar to 10 of 28.
        rv.setTextViewText(R.id.tv_dayleft, String.valueOf(28 - dayDone));
        rv.setProgressBar(R.id.pb_process, 28, dayDone, false);
        // Rounds to a whole number, so 123.6 shows as 124.
        rv.setTextViewText(R.id.tv_calories, String.format("%.0f", calories));

        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("progress_notification_click", true);
        // A click opens MainActivity with the progress_notification_click extra;
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing intent with request code 10001.
        PendingIntent notifyPendingIntent = PendingIntent.getActivity(context, 10001, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        String CHANNEL_ID = "channel_challenge";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = context.getString(R.string.main_notification_channel_name);
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            // On O and later, the channel's low importance governs how the notification is shown;
            // earlier versions rely on the PRIORITY_MIN set below.
            notificationManager.createNotificationChannel(mChannel);
        }

        final NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context, CHANNEL_ID)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setAutoCancel(false)
                        .setOngoing(true)
                        .setCustomContentView(rv)
                        .setContentIntent(notifyPendingIntent)
                        .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
                        .setVibrate(null);
        mBuilder.setPriority(Notification.PRIORITY_MIN);
        Notification mNotification = mBuilder.build();
        // This assignment replaces all flags produced by build with FLAG_ONGOING_EVENT alone.
        mNotification.flags = Notification.FLAG_ONGOING_EVENT;

        NotificationTarget notificationTarget = new NotificationTarget(
                context, R.id.iv_logo, rv, mNotification, 10000);

        Glide.with(context)
                .asBitmap()
                .load(R.mipmap.ic_launcher)
                .apply(new RequestOptions().transform(new RoundedCorners(120)))
                .into(notificationTarget);

        return mNotification;

    }

    public void showProgressNotification(int dayDone, float calories) {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        notificationManager.notify(10000, buildProgressNotification(dayDone, calories));
    }

}
