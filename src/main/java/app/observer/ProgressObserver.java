/*
 * Reacts to a progress value by storing it on the shared service. It then redraws the challenge
 * notification with that value and the count last set by ChallengeObserver.
 */
package app.observer;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.lannera.workoutupperbody.services.ChallengeService;

import app.notify2.NotificationHelper;

public final class ProgressObserver implements Observer {
    public final ChallengeService service;

    public final Context context;

    public ProgressObserver(ChallengeService service, Context context) {
        this.service = service;
        this.context = context;
    }

    @Override
    public final void onChanged(Object obj) {
        ChallengeService service = this.service;
        Context context = this.context;

        Float progress = (Float) obj;
        // A null update resets progress to 0 instead of keeping the previous value.
        service.progress = 0f;
        if (progress != null){
            service.progress = progress;
        }

        NotificationHelper.getInstance(context).showProgressNotification(service.count, service.progress);
    }
}
