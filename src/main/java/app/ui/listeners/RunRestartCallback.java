/*
 * QuitDialog listener that handles a restart by first pushing a null value into the run state's
 * finishEvent, so its observers react. It then asks AdManager for an interstitial, and the run
 * finishes through RunCompletionCallback whatever the ad result.
 */
package app.ui.listeners;

import com.lannera.workoutupperbody.ui.activities.RunActivity;

import app.ads.AdManager;
import app.ui.dialog.QuitDialog;

public final class RunRestartCallback implements QuitDialog.QuitListener {

    public final RunActivity activity;

    public RunRestartCallback(RunActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void observeRestart() {
        RunActivity a = this.activity;
        a.viewModel.finishEvent.setValue(null);
        RunCompletionCallback callback = new RunCompletionCallback(a);
        AdManager.getInstance(a).showInterstitial(a, callback);
    }
}
