/*
 * A WorkManager job that fires one stored reminder. It loads the reminder from the Room database
 * by the "id" in the input data. If the reminder repeats today, it sets up and fetches Firebase
 * Remote Config and gives the result to a ReminderTask. The next alarm is scheduled unless the
 * input sets "next" to false. formatMessage fills message placeholders with the signed-in user's
 * details, the reminder time and a quote. The job reports success in every case.
 */
package com.lannera.workoutupperbody.services;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.lannera.workoutupperbody.R;
import com.lannera.workoutupperbody.data.room.AppDatabase;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import common.util.text.QuoteProvider;
import app.auth.AuthManager;
import app.feedback.dialog.ErrorReporter;
import app.data.model.Reminder;
import app.observer.ReminderTask;

public class WorkoutReminderWorker extends Worker {
    public WorkoutReminderWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Without a user or email, {email} becomes empty, and {username} falls back to the anonymous
     * string. Numbers get no padding: with hour 7 and minute 5, "{hour}:{minute}" becomes "7:5".
     */
    public final String formatMessage(Context context, Reminder reminder, String message){
        FirebaseUser user = AuthManager.getInstance().getCurrentUser();

        if (user != null && user.getEmail() != null) {
            message = message.replace("{email}", user.getEmail());
        } else {
            message = message.replace("{email}", "");
        }

        if (user != null && user.getDisplayName() != null) {
            message = message.replace("{username}", user.getDisplayName());
        } else {
            message = message.replace("{username}", context.getString(R.string.anonymous));
        }

        return message
                .replace("{minute}", Integer.toString(reminder.minutes))
                .replace("{hour}", Integer.toString(reminder.hours))
                .replace("{quote}", QuoteProvider.getQuote(context));
    }

    @Override
    public void onStopped() {}

    @NonNull
    @Override
    public Result doWork() {
        Data data = getInputData();
        // A missing id reads as 0, and the lookup is done with that value.
        int id = data.getInt("id", 0);

        AppDatabase database = AppDatabase.getInstance(getApplicationContext());
        Reminder reminder = database.getReminderDao().findById(id);

        if(reminder != null){
            if(reminder.isRepeatToday()) {
                ReminderTask reminderTask = new ReminderTask(this, reminder, id);

                FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();

                // With a one-hour minimum fetch interval, a fetch within 3600 seconds of the last
                // one uses cached values.
                FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings
                        .Builder()
                        .setMinimumFetchIntervalInSeconds(3600L)
                        .build();

                remoteConfig.setConfigSettingsAsync(settings);

                remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
                // doWork does not wait for this task, so ReminderTask runs after the worker has
                // already returned success.
                remoteConfig.fetchAndActivate().addOnCompleteListener(reminderTask);
            }

            // "next" defaults to true, so the alarm is rescheduled unless the caller turns it off.
            // This happens even when the reminder does not repeat today.
            if(getInputData().getBoolean("next", true)) {
                reminder.scheduleAlarm(getApplicationContext());
            }
        } else {
            ErrorReporter.logEvent("alarm is null");
        }

        return Result.success();
    }
}
