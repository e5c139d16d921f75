/*
 * Ad result callback that refreshes the result screen once the ad manager reports back.
 */
package app.ui.listeners;

import com.lannera.workoutupperbody.ui.activities.ResultActivity;

import app.ads.AdManager;

public final class ResultActivityCallback implements AdManager.ResultCallback {

    private final ResultActivity activity;

    public ResultActivityCallback(ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(boolean z) {
        // The boolean outcome is ignored, and the screen refreshes either way.
        this.activity.refresh();
    }
}
