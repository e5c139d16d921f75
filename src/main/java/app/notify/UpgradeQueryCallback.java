/*
 * Takes a billing result with its purchase list and hands the purchases to the manager. A zero
 * response code passes the list to handlePurchases. If that list is empty while the app still
 * counts the user as premium, an upgrade cancel is tracked, a premium_lock setting is stored and
 * VersionInfo(0) is sent through the status call. Any non-zero code passes null instead.
 */
package app.notify;

import android.content.Context;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import app.config.SettingsRepository;
import app.data.model.Setting;
import app.network.ApiClient;
import app.network.model.VersionInfo;
import common.util.AppUtils;
import common.helpers.LayoutUtils;

import java.util.List;

public final class UpgradeQueryCallback implements PurchasesResponseListener {

    public final UpgradeManager presenter;

    public UpgradeQueryCallback(UpgradeManager presenter) {
        this.presenter = presenter;
    }

    /**
     * Handles a billing result together with its purchases.
     */
    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
        UpgradeManager upgradePremiumFeature = this.presenter;
        if (billingResult.getResponseCode() == 0) {
            upgradePremiumFeature.handlePurchases(purchases);
            // On success, purchases must be non-null, since size() is called on it right after
            // handlePurchases.
            if (purchases.size() == 0) {
                Context context = upgradePremiumFeature.context;
                // A null context skips the whole block, so nothing is tracked, stored or sent.
                if (context != null && AppUtils.isPremium(context, false)) {
                    upgradePremiumFeature.trackEvent(context,
                            LayoutUtils.newBuilder("upgrade_cancel_").append(upgradePremiumFeature.upgradeSource).toString());
                    SettingsRepository.getInstance(context).dao.insert(new Setting("premium_lock", "true"));
                    ApiClient.getService(context).sendStatus(new VersionInfo(0)).enqueue(new EmptyResultHandler(upgradePremiumFeature));
                }
            }
            return;
        }
        upgradePremiumFeature.handlePurchases(null);
    }
}
