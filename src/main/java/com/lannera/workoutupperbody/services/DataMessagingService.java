/*
 * Handles incoming Firebase Cloud Messaging messages in two ways. A message with a notification
 * payload is shown as a high-importance notification that opens MainActivity. That notification
 * can carry a URL as the intent data and up to two action buttons taken from the data payload. A
 * data-only message with a "type" key is sent to a PushAction looked up in a static
 * PushActionRegistry, which is built lazily; unknown types fall back to DefaultPushAction. A
 * refreshed registration token is stored as a Setting through SettingsRepository.
 */
package com.lannera.workoutupperbody.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.lannera.workoutupperbody.R;
import com.lannera.workoutupperbody.ui.activities.MainActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import app.data.model.Setting;
import app.config.SettingsRepository;
import app.push.action.PushAction;
import app.push.action.PushActionRegistry;
import app.push.action.DefaultPushAction;
import app.push.action.FullPushAction;
import app.push.action.InboundPushAction;
import app.push.action.MarketPushAction;
import app.push.action.OutboundPushAction;
import app.push.action.PromotionPushAction;
import app.push.action.TrackingPushAction;

import java.util.Map;
import java.util.Objects;

public class DataMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        // Only a message that carries a notification payload is displayed here; a data-only
        // message goes to the push action dispatch in the else branch.
        if(remoteMessage.getNotification() != null) {
            Map<String, String> data = remoteMessage.getData();

            // The "url" key is optional; when it is missing, the tap intent is sent with no data.
            String urlScheme = data.get("url");

            PendingIntent primaryAction = null;
            PendingIntent secondaryAction = null;

            NotificationCompat.Action primaryButton = null;
            NotificationCompat.Action secondaryButton = null;

            // A button is added only when both its label key and its url key are present; a label
            // on its own is ignored. Icon 0 gives the action no icon.
            if(data.containsKey("action_primary_label") && data.containsKey("action_primary_url")) {
                // All three PendingIntents target MainActivity with request code 0 and
                // FLAG_UPDATE_CURRENT. They are told apart only by their data URI, so two equal
                // URLs share one PendingIntent.
                primaryAction = buildPendingIntent(DataMessagingService.this, data.get("action_primary_url"));
                primaryButton = new NotificationCompat.Action.Builder(0, data.get("action_primary_label"), primaryAction).build();
            }

            if(data.containsKey("action_secondary_label") && data.containsKey("action_secondary_url")) {
                secondaryAction = buildPendingIntent(DataMessagingService.this, data.get("action_secondary_url"));
                secondaryButton = new NotificationCompat.Action.Builder(0, data.get("action_secondary_label"), secondaryAction).build();
            }

            RemoteMessage.Notification notification = remoteMessage.getNotification();

            String title = notification.getTitle();
            String message = notification.getBody();

            Intent intent = new Intent(DataMessagingService.this, MainActivity.class);
            // CLEAR_TOP reuses an existing MainActivity in the task and clears any activities
            // above it, instead of stacking a new copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            if(urlScheme != null) {
                intent.setData(Uri.parse(urlScheme));
            }

            // The id is fixed, so each new notification from this service replaces the one before
            // it rather than adding another.
            int notificationId = 1987;
            PendingIntent pendingIntent = PendingIntent.getActivity(DataMessagingService.this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            String channelId = "811";

            // Channels exist only from API 26. Creating the channel again on every message is
            // harmless, because recreating an existing channel id keeps the user's settings for
            // that channel.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String channelName = getString(R.string.main_notification_channel_name);

                NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);

                NotificationManager notificationManager = getSystemService(NotificationManager.class);
                notificationManager.createNotificationChannel(notificationChannel);
            }

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(DataMessagingService.this, channelId)
                    .setColor(ContextCompat.getColor(DataMessagingService.this, R.color.colorPrimary))
                    .setSmallIcon(R.drawable.ic_stat_default)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                    .setContentTitle(title)
                    .setContentText(message)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                    .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
                    .setContentIntent(pendingIntent)
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .setGroup("com.lannera.workoutupperbody.MESSAGING");

            // Auto-cancel removes the notification when the user taps it.
            notificationBuilder.setAutoCancel(true);

            // Before API 26 there are no channels, so the notification's own priority does the job
            // that channel importance does on newer versions.
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
            }

            if (primaryButton != null) {
                notificationBuilder.addAction(primaryButton);
            }

            if(secondaryButton != null) {
                notificationBuilder.addAction(secondaryButton);
            }

            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(DataMessagingService.this);
            notificationManager.notify(notificationId, notificationBuilder.build());
        } else {
            // Data-only branch: a message without a "type" key, or with an empty data map, is
            // dropped without any notice.
            Map<String, String> data = remoteMessage.getData();

            if(!data.isEmpty() && data.containsKey("type")) {
                // Build the registry of push actions on first use
                if (PushActionRegistry.instance == null) {
                    PushActionRegistry newRegistry = new PushActionRegistry();
                    newRegistry.register(new FullPushAction());
                    newRegistry.register(new PromotionPushAction());
                    newRegistry.register(new MarketPushAction());
                    newRegistry.register(new DefaultPushAction());
                    newRegistry.register(new OutboundPushAction());
                    newRegistry.register(new InboundPushAction());
                    newRegistry.register(new TrackingPushAction());
                    PushActionRegistry.instance = newRegistry;
                }

                PushActionRegistry registry = PushActionRegistry.instance;

                final String action = data.get("type");
                final Map<String, String> extras = remoteMessage.getData();

                Objects.requireNonNull(registry);

                // An empty "type" value is skipped as well, so the lookup below always has a real
                // key.
                if (action != null && !action.isEmpty()) {
                    PushAction pushAction;
                    // Map.getOrDefault exists only from API 24, so older versions do a get
                    // followed by a null check. Both paths give a DefaultPushAction for a type
                    // that is not registered.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        pushAction = registry.actions.getOrDefault(action, new DefaultPushAction());
                    } else {
                        pushAction = registry.actions.get(action);
                        if (pushAction == null) {
                            pushAction = new DefaultPushAction();
                        }
                    }
                    // The action receives the whole data map, including the "type" entry itself.
                    pushAction.handle(DataMessagingService.this, extras);
                }
            }
        }
    }

    @Override
    public void onNewToken(@NonNull String s) {
        // Saves the newly issued token as a Setting under a fixed key through the settings DAO.
        SettingsRepository.getInstance(getApplicationContext()).dao.insert(new Setting("7be4d3c5790b4957babcddf8b45dcee57", s));
    }

    /**
     * Builds the tap intent for an action button. The intent opens MainActivity with CLEAR_TOP,
     * and the url is set as its data when it is not null. It uses the same request code and flag
     * as the main content intent.
     */
    public final PendingIntent buildPendingIntent(Context context, String url) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        if(url != null) {
            intent.setData(Uri.parse(url));
        }

        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
