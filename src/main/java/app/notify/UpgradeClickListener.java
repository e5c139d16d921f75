/*
 * Launches a purchase for one SKU when an upgrade button is clicked. onClick first gives the
 * callback null if details are unavailable, sets the clicking activity as the manager's host, then
 * launches the billing flow for that SKU's details. Every launch, failed or not, ends by tracking
 * upgrade_click_ plus the source.
 */
package app.notify;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;
import com.safedk.android.utils.Logger;

import app.ui.base.BaseActivity;

import java.util.Map;

public final class UpgradeClickListener implements View.OnClickListener {
    public final BaseActivity activity;
    public final String sku;
    /**
     * This may be null; when it is set, it can get null before the flow starts.
     */
    public final UpgradeManager.PlanCallback callback;
    /**
     * This becomes the suffix of the upgrade_click_ event name tracked at the end.
     */
    public final String source;
    public final UpgradeManager presenter;

    public UpgradeClickListener(UpgradeManager upgradeManager, BaseActivity activity, String sku, UpgradeManager.PlanCallback callback, String source) {
        this.presenter = upgradeManager;
        this.activity = activity;
        this.sku = sku;
        this.callback = callback;
        this.source = source;
    }

    /**
     * Logs the call, then starts the intent from the given activity; a null intent is ignored.
     */
    public static void safedkStartActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    @Override
    public final void onClick(View v) {
        UpgradeManager upgradePremiumFeature = this.presenter;
        BaseActivity activity = this.activity;
        String sku = this.sku;
        UpgradeManager.PlanCallback planCallback = this.callback;
        String source = this.source;
        Map<String, SkuDetails> map;
        // When billingClient.isReady() is false, or the details map is null or lacks sku, a non-null
        // callback gets null; the method does not return and carries on below.
        if ((!upgradePremiumFeature.billingClient.isReady() || (map = upgradePremiumFeature.skuDetailsMap) == null
                || !map.containsKey(sku)) && planCallback != null) {
            planCallback.onResult(null);
        }
        upgradePremiumFeature.host = activity;
        SkuDetails skuDetails = upgradePremiumFeature.getSkuDetails(sku);
        // build() throws when getSkuDetails gave null; a failed launch is reported to the manager's
        // onPurchasesUpdated, a good one starts ProxyBillingActivity with the buy intent.
        upgradePremiumFeature.billingClient.launchBillingFlow(activity,
                BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build());
        // This runs on every path, including failed launches and the early null callback, and is
        // skipped only when build() throws.
        upgradePremiumFeature.trackEvent(activity, "upgrade_click_" + source);
    }
}
