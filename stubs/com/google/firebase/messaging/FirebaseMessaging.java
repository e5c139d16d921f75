/*
 * Stand-in for Firebase Cloud Messaging's FirebaseMessaging (not served here): getToken gives a
 * local registration token, made once and kept in the app's preferences. No server knows it. As
 * the SDK does with a new token, the app's messaging service (the service whose intent filter takes
 * com.google.firebase.MESSAGING_EVENT) is started with com.google.firebase.messaging.NEW_TOKEN, so
 * its onNewToken receives it. FirebaseApp brings messaging up with the app (autoInit), so this
 * happens when the app first starts.
 */
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.UUID;

public class FirebaseMessaging {
    public static FirebaseMessaging instance;

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) instance = new FirebaseMessaging();
        return instance;
    }

    /** Messaging's auto-init at the app's start: the token is made, and handed on if new. */
    public static void autoInit() {
        getInstance().getToken();
    }

    public synchronized Task<String> getToken() {
        Context context = FirebaseApp.getInstance().getApplicationContext();
        SharedPreferences prefs = context.getSharedPreferences("com.google.firebase.messaging", 0);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString("token", token).apply();
            sendNewToken(context);
        }
        return Tasks.forResult(token);
    }

    public static void sendNewToken(Context context) {
        deliver(context, new Intent("com.google.firebase.messaging.NEW_TOKEN"));
    }

    /** Starts the app's messaging service (the one that takes MESSAGING_EVENT) with the intent, as the SDK does. */
    public static void deliver(Context context, Intent intent) {
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName());
        ResolveInfo service = context.getPackageManager().resolveService(event, 0);
        if (service != null) {
            context.startService(intent.setClassName(context, service.serviceInfo.name));
        }
    }
}
