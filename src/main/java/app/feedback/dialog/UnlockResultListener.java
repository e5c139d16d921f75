/*
 * Turns the plan list from UpgradeManager into an unlock result for UnlockDialog.
 */
package app.feedback.dialog;

import app.notify.UpgradeManager;

import java.util.List;

/**
 * Plan upgrade result callback from UpgradeManager.
 */
public final class UnlockResultListener implements UpgradeManager.PlanCallback {
    public final UnlockDialog host;

    public UnlockResultListener(UnlockDialog host) {
        this.host = host;
    }

    @Override
    public final void onResult(List planList) {
        UnlockDialog dialog = host;
        // Success means at least one plan: null or an empty list leaves the dialog open and
        // reports false, while a one-element list dismisses it and reports true.
        if (planList != null && planList.size() > 0) {
            dialog.dismiss();
        }
        UnlockDialog.UnlockListener listener = dialog.listener;
        if (listener != null) {
            listener.onUnlockConfirmed(planList != null && planList.size() > 0);
        }
    }
}
