/*
 * Stand-in for Firebase's FirebaseApp (not served here): the default app and its application
 * context. On a device FirebaseInitProvider creates it at process start; here it is made on first
 * use from the running application. Messaging comes up with it (its auto-init), posted to the main
 * thread as the SDK does it apart from the caller.
 */
package com.google.firebase;

import android.app.ActivityThread;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.messaging.FirebaseMessaging;

public class FirebaseApp {
    public static FirebaseApp instance;
    public final Context context;

    public FirebaseApp(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            instance = new FirebaseApp(ActivityThread.currentApplication());
            new Handler(Looper.getMainLooper()).post(FirebaseMessaging::autoInit);
        }
        return instance;
    }

    public Context getApplicationContext() {
        return context;
    }

    public String getName() {
        return "[DEFAULT]";
    }
}
