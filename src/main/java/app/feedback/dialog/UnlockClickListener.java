/*
 * Opens the upgrade dialog on host.owner with the unlock_item key; the outcome comes back through
 * UnlockResultListener, which closes host on success.
 */
package app.feedback.dialog;

import android.view.View;

import app.notify.UpgradeManager;

/**
 * OnClickListener that starts the "unlock_item" upgrade from UnlockDialog.
 */
public final class UnlockClickListener implements View.OnClickListener {
    public final UnlockDialog host;

    public UnlockClickListener(UnlockDialog host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        UpgradeManager.getInstance().showUpgradeDialog(host.owner, "unlock_item", new UnlockResultListener(host));
    }
}
