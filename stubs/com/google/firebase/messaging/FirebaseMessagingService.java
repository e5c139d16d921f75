/*
 * Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (not served here). There is no
 * FCM connection: a message is delivered the way the platform hands it over, by starting the
 * service with an Intent of action com.google.firebase.MESSAGING_EVENT whose extras are the
 * message (data keys, and gcm.notification.title/body for a notification). Action
 * com.google.firebase.messaging.NEW_TOKEN delivers the local token to onNewToken. As on a device,
 * both callbacks run on a background thread, and the service stops itself afterwards.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FirebaseMessagingService extends Service {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        executor.execute(() -> {
            String action = intent != null ? intent.getAction() : null;
            if ("com.google.firebase.MESSAGING_EVENT".equals(action)) {
                Bundle extras = intent.getExtras();
                onMessageReceived(new RemoteMessage(extras != null ? extras : new Bundle()));
            } else if ("com.google.firebase.messaging.NEW_TOKEN".equals(action)) {
                onNewToken(FirebaseMessaging.getInstance().getToken().getResult());
            }
            stopSelf(startId);
        });
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        executor.shutdown();
        super.onDestroy();
    }
}
