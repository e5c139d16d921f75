/*
 * Runs a lifecycle-aware service that puts itself in the foreground with an empty progress
 * notification. While it lives, it observes history and progress data through two observers. Each
 * observer is given the service itself, and the service is also the lifecycle owner for both
 * subscriptions.
 */
package com.lannera.workoutupperbody.services;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleService;

import app.feedback.dialog.ErrorReporter;
import app.config.HistoryRepository;
import app.config.ProgressRepository;
import app.observer.ChallengeObserver;
import app.observer.ProgressObserver;
import app.notify2.NotificationHelper;

public class ChallengeService extends LifecycleService {
    public int count;
    public float progress;

    /**
     * On API 26 and later a background start has to go through startForegroundService, and the
     * platform then expects startForeground soon after; onCreate makes that call.
     */
    public static void launch(@NonNull Context context){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(new Intent(context, ChallengeService.class));
        } else {
            context.startService(new Intent(context, ChallengeService.class));
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        NotificationHelper notificationHelper = NotificationHelper.getInstance(ChallengeService.this);
        Notification notification = notificationHelper.buildProgressNotification(0, 0f);

        try {
            // The notification starts at zero progress. A failure here is logged rather than
            // rethrown, so the observers below are still registered.
            startForeground(10000, notification);
        } catch (Exception e){
            ErrorReporter.logException(e);
        }

        // Both observers are bound to this service's lifecycle, so they stop receiving updates
        // once the service is destroyed.
        HistoryRepository.getInstance(ChallengeService.this).observeHistory().observe(ChallengeService.this, new ChallengeObserver(this, ChallengeService.this));
        ProgressRepository.getInstance(ChallengeService.this).observeProgress().observe(ChallengeService.this, new ProgressObserver(this, ChallengeService.this));
    }
}
