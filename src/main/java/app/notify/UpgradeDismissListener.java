/*
 * When the upgrade dialog is dismissed, passes the manager's purchasedSkus to the plan callback;
 * with a null callback, dismissal does nothing. The field is read at dismiss time, so whatever
 * purchasedSkus holds then is what the callback gets.
 */
package app.notify;

import android.content.DialogInterface;

public final class UpgradeDismissListener implements DialogInterface.OnDismissListener {

    public final UpgradeManager presenter;

    public final UpgradeManager.PlanCallback callback;

    public UpgradeDismissListener(UpgradeManager presenter, UpgradeManager.PlanCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        UpgradeManager  upgradePremiumFeature = this.presenter;
        UpgradeManager.PlanCallback planCallback = this.callback;
        if (planCallback != null) {
            planCallback.onResult(upgradePremiumFeature.purchasedSkus);
        }
    }
}
