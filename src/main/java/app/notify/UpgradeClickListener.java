/*
 * Launches a purchase for one SKU when an upgrade button is clicked. onClick first gives the
 * callback null if details are unavailable, sets the clicking activity as the manager's host, then
 * checks the SKU list and fills an f_2 parameter object. If the client allows it, it builds a
 * buy-intent Bundle, runs a task with a 5000 ms limit and starts ProxyBillingActivity with the
 * returned PendingIntent. Every exit from the labelled block ends by tracking upgrade_click_ plus
 * the source.
 */
package app.notify;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.internal.play_billing.zza;
import com.safedk.android.utils.Logger;

import app.ui.base.BaseActivity;
import common.helpers.LayoutUtils;
import f.a.a.a.c0;
import f.a.a.a.p;
import f.a.a.a.w;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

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
        // When billingClient.a() is false, or the details map is null or lacks sku, a non-null
        // callback gets null; the method does not return and carries on below.
        if ((!upgradePremiumFeature.billingClient.a() || (map = upgradePremiumFeature.skuDetailsMap) == null
                || !map.containsKey(sku)) && planCallback != null) {
            planCallback.onResult(null);
        }
        upgradePremiumFeature.host = activity;
        SkuDetails skuDetails = upgradePremiumFeature.getSkuDetails(sku);
        // The list always holds exactly one entry, so the multi-SKU checks are skipped; a null
        // from getSkuDetails is caught by the null check.
        ArrayList<SkuDetails> skuList = new ArrayList<>();
        skuList.add(skuDetails);
        if (skuList.isEmpty()) {
            throw new IllegalArgumentException("SkuDetails must be provided.");
        }
        int size = skuList.size();
        for (int i = 0; i < size; i++) {
            if (skuList.get(i) == null) {
                throw new IllegalArgumentException("SKU cannot be null.");
            }
        }
        // Mixed types are rejected unless one side is play_pass_subs: subs with inapp throws,
        // while play_pass_subs with inapp passes.
        if (skuList.size() > 1) {
            SkuDetails first = skuList.get(0);
            String type = first.d();
            int typeCount = skuList.size();
            for (int i = 0; i < typeCount; i++) {
                SkuDetails other = skuList.get(i);
                if (!type.equals("play_pass_subs") && !other.d().equals("play_pass_subs") && !type.equals(other.d())) {
                    throw new IllegalArgumentException("SKUs should have the same type.");
                }
            }
            // The e() values must match under the same play_pass_subs exemption.
            String packageName = first.e();
            int packageCount = skuList.size();
            for (int i = 0; i < packageCount; i++) {
                SkuDetails other = skuList.get(i);
                if (!type.equals("play_pass_subs") && !other.d().equals("play_pass_subs") && !packageName.equals(other.e())) {
                    throw new IllegalArgumentException("All SKUs must have the same package name.");
                }
            }
        }
        f.a.a.a.f_2 flowParams = new f.a.a.a.f_2();
        // a is true when the first SKU's e() is non-empty, and hasExtraParams below counts it.
        flowParams.a = !skuList.get(0).e().isEmpty();
        flowParams.b = null;
        flowParams.d = null;
        flowParams.c = null;
        // Every other option stays unset, so only a can make hasExtraParams true, and g being
        // false later picks version 6 over 7.
        flowParams.e = 0;
        flowParams.f = skuList;
        flowParams.g = false;
        f.a.a.a.d_2 client = (f.a.a.a.d_2) upgradePremiumFeature.billingClient;
        // Each failure path breaks out of this labelled block, so the tracking call after it still
        // runs.
        launch: {
            // When client.a() is false, p.l is passed to client.c and nothing is launched.
            if (!client.a()) {
                client.c(p.l);
            } else {
                ArrayList<SkuDetails> flowSkus = new ArrayList<>();
                flowSkus.addAll(flowParams.f);
                SkuDetails firstSku = flowSkus.get(0);
                String skuType = firstSku.d();
                boolean hasExtraParams = flowParams.g || flowParams.b != null || flowParams.d != null
                        || flowParams.e != 0 || flowParams.a;
                // The checks run in order: a subs type needs client.h, extra params need client.j,
                // and several SKUs need client.o; the first check that fails passes its own p
                // value to client.c.
                if (skuType.equals("subs") && !client.h) {
                    zza.zzk("BillingClient", "Current client doesn't support subscriptions.");
                    client.c(p.n);
                } else if (hasExtraParams && !client.j) {
                    zza.zzk("BillingClient", "Current client doesn't support extra params for buy intent.");
                    client.c(p.g);
                } else if (flowSkus.size() > 1 && !client.o) {
                    zza.zzk("BillingClient", "Current client doesn't support multi-item purchases.");
                    client.c(p.o);
                } else {
                    // Joins the SKUs' string forms with ", " for the log lines; one SKU gets no
                    // separator.
                    String skuDescription = "";
                    for (int i = 0; i < flowSkus.size(); i++) {
                        String prefix = String.valueOf(skuDescription);
                        String item = String.valueOf(flowSkus.get(i));
                        skuDescription = LayoutUtils.appendTwo(new StringBuilder(prefix.length() + item.length()), prefix, item);
                        if (i < flowSkus.size() - 1) {
                            skuDescription = String.valueOf(skuDescription).concat(", ");
                        }
                    }
                    // 41 is the fixed text, 28 characters of "Constructing buy intent for " plus
                    // 13 of ", item type: ", so the builder is sized for the whole line.
                    int descriptionLength = String.valueOf(skuDescription).length();
                    zza.zzj("BillingClient",
                            LayoutUtils.appendFour(new StringBuilder(descriptionLength + 41 + skuType.length()),
                                    "Constructing buy intent for ", skuDescription, ", item type: ", skuType));
                    Future future;
                    // With client.j set, a Bundle-based c0 task is built; without it, the simpler
                    // w task is used. Both go to client.e with 5000L and client.c.
                    if (client.j) {
                        Bundle bundle = zza.zze(flowParams, client.k, client.p_2, client.b);
                        ArrayList<String> detailsTokens = new ArrayList<>();
                        ArrayList<String> offerIdTokens = new ArrayList<>();
                        ArrayList<String> offerIds = new ArrayList<>();
                        ArrayList<Integer> offerTypes = new ArrayList<>();
                        ArrayList<String> serializedDocIds = new ArrayList<>();
                        int count = flowSkus.size();
                        boolean hasOfferIdToken = false;
                        boolean hasOfferId = false;
                        boolean hasOfferType = false;
                        boolean hasSerializedDocId = false;
                        // Each list gets one entry per SKU even when that entry is empty or zero,
                        // so indexes stay aligned across lists; the has* flags record whether any
                        // SKU gave a real value.
                        for (int i = 0; i < count; i++) {
                            SkuDetails details = flowSkus.get(i);
                            if (!details.b.optString("skuDetailsToken").isEmpty()) {
                                detailsTokens.add(details.b.optString("skuDetailsToken"));
                            }
                            String json = details.a;
                            String offerIdToken = "";
                            // offer_id_token is read by parsing the raw string in details.a, while
                            // the other fields come from details.b; bad JSON leaves the token
                            // empty.
                            try {
                                offerIdToken = new JSONObject(json).optString("offer_id_token");
                            } catch (JSONException ignored) {
                                // malformed details leave the token empty
                            }
                            String offerId = details.b.optString("offer_id");
                            int offerType = details.b.optInt("offer_type");
                            String serializedDocId = details.b.optString("serializedDocid");
                            offerIdTokens.add(offerIdToken);
                            hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                            offerIds.add(offerId);
                            hasOfferId |= !TextUtils.isEmpty(offerId);
                            offerTypes.add(offerType);
                            hasOfferType |= offerType != 0;
                            hasSerializedDocId |= !TextUtils.isEmpty(serializedDocId);
                            serializedDocIds.add(serializedDocId);
                        }
                        // Each list goes into the Bundle only when at least one SKU gave a
                        // non-empty or non-zero value.
                        if (!detailsTokens.isEmpty()) {
                            bundle.putStringArrayList("skuDetailsTokens", detailsTokens);
                        }
                        if (hasOfferIdToken) {
                            // Offer tokens need client.m; without it p.h is passed to client.c and
                            // the launch stops.
                            if (!client.m) {
                                client.c(p.h);
                                break launch;
                            }
                            bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                        }
                        if (hasOfferId) {
                            bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                        }
                        if (hasOfferType) {
                            bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                        }
                        if (hasSerializedDocId) {
                            bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                        }
                        boolean hasPackageName;
                        if (!TextUtils.isEmpty(firstSku.e())) {
                            bundle.putString("skuPackageName", firstSku.e());
                            hasPackageName = true;
                        } else {
                            hasPackageName = false;
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putString("accountName", null);
                        }
                        // The first SKU travels with the task, so only SKUs from index 1 on are
                        // listed, each with its d() value.
                        if (flowSkus.size() > 1) {
                            ArrayList<String> additionalSkus = new ArrayList<>(flowSkus.size() - 1);
                            ArrayList<String> additionalSkuTypes = new ArrayList<>(flowSkus.size() - 1);
                            for (int i = 1; i < flowSkus.size(); i++) {
                                additionalSkus.add(flowSkus.get(i).b());
                                additionalSkuTypes.add(flowSkus.get(i).d());
                            }
                            bundle.putStringArrayList("additionalSkus", additionalSkus);
                            bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                        }
                        // A PROXY_PACKAGE extra on the activity's intent is passed on with its
                        // versionName, or with "package not found" when the package manager does
                        // not know the package.
                        if (!TextUtils.isEmpty(activity.getIntent().getStringExtra("PROXY_PACKAGE"))) {
                            String proxyPackage = activity.getIntent().getStringExtra("PROXY_PACKAGE");
                            bundle.putString("proxyPackage", proxyPackage);
                            try {
                                bundle.putString("proxyPackageVersion",
                                        client.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                            } catch (PackageManager.NameNotFoundException e) {
                                bundle.putString("proxyPackageVersion", "package not found");
                            }
                        }
                        int apiVersion;
                        // 15 needs client.n and a non-empty e() on the first SKU, 9 needs
                        // client.k, and otherwise g picks 7 or 6; since g is always false here,
                        // the last branch gives 6.
                        if (client.n && hasPackageName) {
                            apiVersion = 15;
                        } else if (client.k) {
                            apiVersion = 9;
                        } else {
                            apiVersion = flowParams.g ? 7 : 6;
                        }
                        c0 buyIntentTask = new c0(client, apiVersion, firstSku, skuType, flowParams, bundle);
                        future = client.e(buyIntentTask, 5000L, null, client.c);
                    } else {
                        future = client.e(new w(client, firstSku, skuType), 5000L, null, client.c);
                    }
                    try {
                        // Waits at most 5000 ms for the result Bundle; a timeout or cancellation
                        // passes p.m to client.c, and any other exception passes p.l.
                        Bundle result = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                        int responseCode = zza.zza(result, "BillingClient");
                        String debugMessage = zza.zzh(result, "BillingClient");
                        // A non-zero response code is wrapped with its debug message in a g_2 and
                        // passed to client.c instead of launching.
                        if (responseCode != 0) {
                            zza.zzk("BillingClient",
                                    new StringBuilder(52).append("Unable to buy item, Error response code: ")
                                            .append(responseCode).toString());
                            f.a.a.a.g_2 billingResult = new f.a.a.a.g_2();
                            billingResult.a = responseCode;
                            billingResult.b = debugMessage;
                            client.c(billingResult);
                            break launch;
                        }
                        // On success, the BUY_INTENT PendingIntent goes to ProxyBillingActivity,
                        // which is started from the clicking activity.
                        Intent intent = new Intent(activity, ProxyBillingActivity.class);
                        intent.putExtra("BUY_INTENT", (PendingIntent) result.getParcelable("BUY_INTENT"));
                        safedkStartActivity(activity, intent);
                    } catch (TimeoutException | CancellationException e) {
                        int length = String.valueOf(skuDescription).length();
                        zza.zzk("BillingClient",
                                new StringBuilder(length + 68)
                                        .append("Time out while launching billing flow: ; for sku: ").append(skuDescription)
                                        .append("; try to reconnect").toString());
                        client.c(p.m);
                        break launch;
                    } catch (Exception e) {
                        int length = String.valueOf(skuDescription).length();
                        zza.zzk("BillingClient",
                                new StringBuilder(length + 69)
                                        .append("Exception while launching billing flow: ; for sku: ").append(skuDescription)
                                        .append("; try to reconnect").toString());
                        client.c(p.l);
                        break launch;
                    }
                    f.a.a.a.g_2 okResult = p.k;
                }
            }
        }
        // This runs on every path, including failed launches and the early null callback, and is
        // skipped only when a validation check throws.
        upgradePremiumFeature.trackEvent(activity, "upgrade_click_" + source);
    }
}
