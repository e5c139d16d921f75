/*
 * Ad result callback that ignores the boolean and always calls finishRun, so the run ends the same
 * way whether or not the interstitial was shown.
 */
package app.ui.listeners;

import com.lannera.workoutupperbody.ui.activities.RunActivity;

import app.ads.AdManager;

public final class RunCompletionCallback implements AdManager.ResultCallback {

    public final RunActivity activity;

    public RunCompletionCallback(RunActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(boolean result) {
        activity.finishRun();
    }
}
