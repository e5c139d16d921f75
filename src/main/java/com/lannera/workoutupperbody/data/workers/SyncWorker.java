/*
 * Background work that uploads the day and section history recorded since the last sync
 * (SyncRepository.syncHistory). schedule queues it as one unique job after the given delay in
 * minutes, replacing a job still waiting, so repeated sign-ins give one sync. The upload itself
 * is queued by the repository, which moves its sync marker only when the server accepts it.
 */
package com.lannera.workoutupperbody.data.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.config.SyncRepository;

import java.util.concurrent.TimeUnit;

public class SyncWorker extends Worker {
    public SyncWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    public static void schedule(Context context, int delayMinutes) {
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(SyncWorker.class)
                .setInitialDelay(delayMinutes, TimeUnit.MINUTES)
                .build();
        WorkManager.getInstance(context).enqueueUniqueWork("sync_history", ExistingWorkPolicy.REPLACE, request);
    }

    @NonNull
    @Override
    public Result doWork() {
        SyncRepository.getInstance(getApplicationContext()).syncHistory();
        return Result.success();
    }
}
