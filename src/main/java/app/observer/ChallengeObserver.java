/*
 * Reacts to a ChallengeUser update by setting the service's count and redrawing the progress
 * notification. ProgressObserver reads the count written here and writes the progress read here,
 * so each update shows the latest pair.
 */
package app.observer;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.lannera.workoutupperbody.services.ChallengeService;

import app.data.model.ChallengeUser;
import app.notify2.NotificationHelper;

public final class ChallengeObserver implements Observer {
    public final ChallengeService service;

    public final Context context;

    public ChallengeObserver(ChallengeService service, Context context) {
        this.service = service;
        this.context = context;
    }

    @Override
    public final void onChanged(Object obj) {
        ChallengeService service = this.service;
        Context context = this.context;
        ChallengeUser challengeUser = (ChallengeUser) obj;
        service.count = 0;
        if (challengeUser != null) {
            // id is parsed as a number and lowered by one, so "5" gives a count of 4; a
            // non-numeric id throws NumberFormatException.
            service.count = Integer.parseInt(challengeUser.id) - 1;
        }
        NotificationHelper.getInstance(context).showProgressNotification(service.count, service.progress);
    }
}
