/*
 * The application. It gives WorkManager its configuration, so WorkManager starts on first use
 * (the reminders schedule through it) rather than from a start-up content provider, which
 * Robolectric, the app's host, never creates.
 */
package com.lannera.workoutupperbody;

import android.app.Application;

import androidx.work.Configuration;

public class WorkoutApplication extends Application implements Configuration.Provider {
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
