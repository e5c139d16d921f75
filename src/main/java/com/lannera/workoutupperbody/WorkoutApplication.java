/*
 * The application. It gives WorkManager its configuration, so WorkManager starts on first use
 * (the reminders schedule through it) rather than from a start-up content provider, which
 * Robolectric, the app's host, never creates. For the same reason it starts the Facebook SDK
 * itself when the app starts (through AnalyticsTracker, which sends nothing), as the SDK's own
 * start-up provider does on a device.
 */
package com.lannera.workoutupperbody;

import android.app.Application;

import androidx.work.Configuration;

import app.analytics.AnalyticsTracker;

public class WorkoutApplication extends Application implements Configuration.Provider {
    @Override
    public void onCreate() {
        super.onCreate();
        AnalyticsTracker.getInstance(this);
    }

    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
