/*
 * Stand-in for Firebase's FirebaseApp (not served here): the default app and its application
 * context. On a device FirebaseInitProvider creates it at process start; here it is made on first
 * use from the running application.
 */
package com.google.firebase;

import android.app.ActivityThread;
import android.content.Context;

public class FirebaseApp {
    public static FirebaseApp instance;
    public final Context context;

    public FirebaseApp(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) instance = new FirebaseApp(ActivityThread.currentApplication());
        return instance;
    }

    public Context getApplicationContext() {
        return context;
    }

    public String getName() {
        return "[DEFAULT]";
    }
}
