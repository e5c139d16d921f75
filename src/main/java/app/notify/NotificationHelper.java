/*
 * Builds and posts a single high-priority notification from a string map. The "title" and
 * "content" keys fill the text, an optional "image" URL becomes the large icon, and an optional
 * "big_picture" URL becomes an expanded picture. Each image is fetched synchronously with a 3
 * second wait, so showNotification blocks its caller while images load. Image failures never stop
 * the notification: a failed icon is logged and skipped, and a missing or failed big picture falls
 * back to expanded text.
 */
package app.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.lannera.workoutupperbody.R;

import app.feedback.dialog.ErrorReporter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.FutureTarget;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class NotificationHelper {
    
    public static void showNotification(Context context, PendingIntent intent, Map<String, String> data) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Create the notification channel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // The channel id string must equal the one given to the builder below, or the
            // notification would target a channel that was never created.
            NotificationChannel mNotificationChannel = new NotificationChannel("calendar_market_notification_channel",
                    context.getString(R.string.main_notification_channel_name),
                    NotificationManager.IMPORTANCE_HIGH);

            notificationManager.createNotificationChannel(mNotificationChannel);
        }

        // Auto-cancel removes the notification once its content intent is tapped; a missing title
        // or content key just leaves that text null.
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context, "calendar_market_notification_channel")
                        .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
                        .setSmallIcon(R.drawable.ic_stat_default)
                        .setContentTitle(data.get("title"))
                        .setContentText(data.get("content"))
                        .setDefaults(Notification.DEFAULT_VIBRATE)
                        .setContentIntent(intent).setAutoCancel(true);

        // Before API 26 there are no channels, so the priority set on the builder is what raises
        // the notification.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
        }

        String imageUrl = data.get("image");
        FutureTarget<Bitmap> imageTarget = null;
        FutureTarget<Bitmap> bigPictureTarget = null;

        if (imageUrl != null && !imageUrl.isEmpty()) {
            try {
                RequestBuilder<Bitmap> requestBuilder = Glide.with(context).asBitmap();
                requestBuilder.load(data.get("image"));
                FutureTarget<Bitmap> futureTarget = requestBuilder.submit();
                imageTarget = futureTarget;
                // Waits at most 3000 ms; a timeout or failed load throws and is caught, leaving
                // the large icon unset.
                Bitmap bitmap = futureTarget.get(3000L, TimeUnit.MILLISECONDS);
                mBuilder.setLargeIcon(bitmap);
            } catch (Exception e) {
                ErrorReporter.logException(e);
            }
        }
        try {
            String bigPictureUrl = data.get("big_picture");

            if (bigPictureUrl != null && !bigPictureUrl.isEmpty()) {
                RequestBuilder<Bitmap> requestBuilder = Glide.with(context).asBitmap();
                requestBuilder.load(bigPictureUrl);
                FutureTarget<Bitmap> futureTarget = requestBuilder.submit();
                bigPictureTarget = futureTarget;
                Bitmap bigPicture = futureTarget.get(3000L, TimeUnit.MILLISECONDS);
                mBuilder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bigPicture).bigLargeIcon(null).setSummaryText(data.get("content")));
            } else {
                // Thrown only to reach the catch below, so a missing URL and a failed load share
                // the same text fallback.
                throw new IOException("big Picture is Null");
            }
        } catch (Exception e) {
            // The content text also fills the expanded view, so the notification still expands
            // when no picture is available.
            mBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(data.get("content")));
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
        }
        // The fixed id 1639 makes each call replace the previous notification rather than add
        // another.
        notificationManager.notify(1639, mBuilder.build());
        Glide.with(context).clear(imageTarget);
        Glide.with(context).clear(bigPictureTarget);
    }
}
