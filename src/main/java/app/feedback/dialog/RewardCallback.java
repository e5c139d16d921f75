/*
 * Receives the rewarded-ad outcome requested by AdClickListener and finishes the unlock flow on
 * host.
 */
package app.feedback.dialog;

import android.widget.Toast;

import app.ads.AdManager;

import com.lannera.workoutupperbody.R;

/**
 * Reward callback from AdManager.RewardCallback interface.
 * Dismisses loading dialog and handles reward result.
 */
public final class RewardCallback implements AdManager.RewardCallback {
    public final UnlockDialog host;

    public RewardCallback(UnlockDialog host) {
        this.host = host;
    }

    @Override
    public final void onResult(boolean booleanValue) {
        // Runs first for both outcomes, ending the loading state shown by AdClickListener.
        host.owner.dismissLoadingDialog();
        if (!booleanValue) {
            Toast.makeText(host.owner, R.string.not_have_reward, Toast.LENGTH_LONG).show();
        } else {
            host.dismiss();
        }
        // The listener hears the outcome either way.
        UnlockDialog.UnlockListener listener = host.listener;
        if (listener != null) {
            listener.onUnlockConfirmed(booleanValue);
        }
    }
}
