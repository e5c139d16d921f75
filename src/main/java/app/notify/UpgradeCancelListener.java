/*
 * Handles the cancel button of the upgrade dialog: it dismisses the manager's upgradeDialog, then
 * tracks upgrade_cancel_ plus the source, so source "settings" gives upgrade_cancel_settings, and
 * schedules the discount offer that follows a declined upgrade.
 */
package app.notify;

import android.view.View;

import app.ui.base.BaseActivity;

public final class UpgradeCancelListener implements View.OnClickListener {

    public final BaseActivity activity;

    public final String source;

    public final UpgradeManager presenter;

    public UpgradeCancelListener(UpgradeManager presenter, BaseActivity activity, String source) {
        this.presenter = presenter;
        this.activity = activity;
        this.source = source;
    }

    @Override
    public final void onClick(View v) {
        UpgradeManager upgradePremiumFeature = this.presenter;
        BaseActivity activity = this.activity;
        String source = this.source;
        upgradePremiumFeature.upgradeDialog.dismiss();
        upgradePremiumFeature.trackEvent(activity, "upgrade_cancel_" + source);
        upgradePremiumFeature.schedulePromotion(activity);
    }
}
