/*
 * Singleton linking the app to Google Play Billing and a full-screen upgrade offer.
 * startConnection connects the client; onBillingSetupFinished then requests default and discount
 * plan details and owned subscriptions; onSkuDetailsResponse fills skuDetailsMap and may open the
 * offer on the host; purchases reaching onPurchasesUpdated go through handlePurchases, which
 * acknowledges new ones and unlocks premium via applyUpgrade. showUpgradeDialog builds the offer
 * from a plan's remote-config JSON and SkuDetails, adding a struck-through default price and a
 * countdown during a promotion. Promotion and back-off state lives in the PROFILE preferences, and
 * WorkManager jobs send reminders or a later discount.
 */
package app.notify;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.bumptech.glide.Glide;
import com.lannera.workoutupperbody.R;
import com.lannera.workoutupperbody.enhancement.billing.LockPremiumWorker;
import com.lannera.workoutupperbody.enhancement.billing.ReminderWorker;

import common.util.AppUtils;
import app.ads.AdManager;
import app.analytics.AnalyticsTracker;
import app.config.SettingsRepository;
import app.data.model.Setting;
import app.feedback.dialog.ErrorReporter;
import app.network.ApiCallback;
import app.network.ApiClient;
import app.network.model.AuthorizeResult;
import app.network.model.VersionInfo;
import app.ui.base.BaseActivity;
import app.ui.binding.SummaryCardBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class UpgradeManager implements PurchasesUpdatedListener, BillingClientStateListener, SkuDetailsResponseListener, AcknowledgePurchaseResponseListener {

    /**
     * Lazily created by getInstance and shared by every caller, so the client, dialog and plan
     * details below are app-wide.
     */
    public static UpgradeManager instance;
    /**
     * Filled once, in the static block below, with four plan ids.
     */
    public static final List<String> planIds = new ArrayList<>();
    /**
     * The offer dialog last built by showUpgradeDialog; dismissDialog clears it only after
     * dismissing a showing dialog or when dismissing fails.
     */
    public Dialog upgradeDialog;
    /**
     * Plan details keyed by product id; null until the first successful details response, empty
     * when that response had no list. The offer appears only for plans found here.
     */
    public Map<String, SkuDetails> skuDetailsMap;
    /**
     * Parsed remote-config JSON of a single plan, shared by getIntSetting and getStringSetting;
     * reading a different plan replaces it, so alternating between plans re-parses each time.
     */
    public static JSONObject settingsCache;
    /** The plan whose settings settingsCache holds. */
    public static String settingsPlan;
    /**
     * Hours before a promotion's end at which scheduleReminders sends its second reminder.
     */
    public static final int REMINDER_HOURS_LEFT = 6;

    /**
     * Built once by startConnection; every billing call assumes it is set.
     */
    public BillingClient billingClient = null;
    /**
     * Product ids of PURCHASED items from the last non-empty purchase list; handed to the callback
     * when the offer cannot be shown on a finishing activity.
     */
    public List<String> purchasedSkus = new ArrayList<>();

    /**
     * Source of the last offer shown; applyUpgrade puts it in the conversion event name, which
     * ends in null if no offer was shown first.
     */
    public String upgradeSource = null;
	/**
	 * Last activity passed to startConnection; onSkuDetailsResponse opens a pending offer on it.
	 */
	public BaseActivity host = null;
	/**
	 * Application context from the first startConnection call; acknowledgement handling and the
	 * dialog's period and trial strings depend on it, so startConnection must run before them.
	 */
	public Context context = null;

	static {
        planIds.add("onetime_default_plan");
        planIds.add("onetime_discount_plan");
        planIds.add("basic");
        planIds.add("premium");
    }

	/**
	 * Synchronized so two threads calling it first still share one instance.
	 */
	public static synchronized UpgradeManager getInstance() {
		if (instance == null) {
			instance = new UpgradeManager();
		}
		return instance;
	}

    /**
     * Serves the cached JSON when it belongs to this plan; otherwise loads the remote-config
     * string named after the plan plus _setting (basic gives basic_setting), parses and caches it.
     * An empty string, a missing key or a parse error yields defaultValue, and a failed parse
     * leaves the old cache in place.
     */
    public static int getIntSetting(String plan, String key, int defaultValue) {
        try {
            if (settingsCache != null && plan.equals(settingsPlan)) {
                return settingsCache.optInt(key, defaultValue);
            }
            String productSettingStr = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getString(plan + "_setting");
            if (!productSettingStr.isEmpty()) {
                settingsCache = new JSONObject(productSettingStr);
                settingsPlan = plan;
                return settingsCache.optInt(key, defaultValue);
            }
        } catch (Exception e) {
            ErrorReporter.logException(e);
        }
        return defaultValue;
    }

    /**
     * Same lookup as getIntSetting, returning an empty string for a missing key, an empty remote
     * value or an error; callers treat empty as keep the layout's own text.
     */
    public static String getStringSetting(String plan, String key) {
        String value = "";
        try {
            if (settingsCache == null || !plan.equals(settingsPlan)) {
                String productSettingStr = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getString(plan + "_setting");
                if (!productSettingStr.isEmpty()) {
                    settingsCache = new JSONObject(productSettingStr);
                    settingsPlan = plan;
                    return settingsCache.optString(key, "");
                }
            } else {
                return settingsCache.optString(key, "");
            }
        } catch (Exception e) {
            ErrorReporter.logException(e);
        }
        return value;
    }

    /**
     * Closes the offer only if it is showing; a dialog that is not showing stays referenced. When
     * dismissing throws IllegalArgumentException, the reference is still dropped so the next offer
     * starts fresh.
     */
    public void dismissDialog() {
        try {
            if (upgradeDialog != null && upgradeDialog.isShowing()) {
                upgradeDialog.dismiss();
                upgradeDialog = null;
            }
        } catch (IllegalArgumentException ex) {
            upgradeDialog = null;
        }
    }

    /**
     * Builds the billing client once, with this manager as its listeners, and connects it unless it
     * is ready. The activity becomes the host on which a pending promotion's dialog opens once the
     * plans' details arrive.
     */
    public void startConnection(BaseActivity activity) {
        host = activity;
        // Only the first activity's application context is kept; later calls reuse the same client
        // and context.
        if (billingClient == null) {
            context = activity.getApplicationContext();
            billingClient = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build();
        }
        // A ready client is not reconnected, so calls from later activities only move host.
        if (!billingClient.isReady()) {
            billingClient.startConnection(this);
        }
    }

    /**
     * Remote-config default_plan, or premium when unset; this is the full-price offer and the
     * reference price for discounts.
     */
    public String getDefaultPlan() {
        String plan = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getString("default_plan");
        return plan.isEmpty() ? "premium" : plan;
    }

    /**
     * Remote-config discount_plan, or basic when unset.
     */
    public String getDiscountPlan() {
        String plan = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getString("discount_plan");
        return plan.isEmpty() ? "basic" : plan;
    }

    /**
     * Null until details load or when the plan was not returned by Play.
     */
    public SkuDetails getSkuDetails(String productId) {
        if (skuDetailsMap != null && skuDetailsMap.containsKey(productId)) {
            return skuDetailsMap.get(productId);
        }
        return null;
    }

    /**
     * PROMOTION_EXPIRED is an epoch-millisecond deadline and 0 means none; a deadline one minute
     * ahead is active, one in the past is not.
     */
    public boolean isPromotionActive(Context context) {
        long nowTime = new Date().getTime();
        long promotionExpiredTime = context.getSharedPreferences("PROFILE", Context.MODE_PRIVATE)
                .getLong("PROMOTION_EXPIRED", 0);
        return promotionExpiredTime > 0 && promotionExpiredTime > nowTime;
    }

	/**
	 * Does nothing for a null context; events go through the application context.
	 */
	public final void trackEvent(Context context, String eventName) {
		if (context != null) {
			AnalyticsTracker.getInstance(context.getApplicationContext()).logEvent(eventName);
		}
	}

    /**
     * Response code 0 is OK: premium unlocks only after Play confirms the acknowledgement, using
     * the context stored by startConnection.
     */
    @Override
    public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
        if (billingResult.getResponseCode() == 0 && context != null) {
            applyUpgrade(context);
        }
    }

    @Override 
    public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
        // Both queries run only after a successful setup and both ask for the subs type; their
        // replies arrive later on the listeners.
        if (billingResult.getResponseCode() == 0) {
            ArrayList<String> skuList = new ArrayList<>(Arrays.asList(getDefaultPlan(), getDiscountPlan()));

            // Query the subscription details of both plans
            billingClient.querySkuDetailsAsync(SkuDetailsParams.newBuilder().setSkusList(skuList).setType("subs").build(), this);

            billingClient.isReady();

            // Query the purchased subscriptions
            UpgradeQueryCallback purchasesListener = new UpgradeQueryCallback(this);
            // Owned subscriptions are handed to UpgradeQueryCallback, which receives this manager.
            billingClient.queryPurchasesAsync("subs", purchasesListener);
        }
    }

    /**
     * Nothing reconnects here; the next startConnection call does, because it finds the client not
     * ready.
     */
    @Override
    public void onBillingServiceDisconnected() {
    }

    @Override 
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> list) {
        // Only OK forwards purchases and code 5 is just logged; every other code, a user cancel
        // among them, changes nothing and leaves the offer open.
        switch (billingResult.getResponseCode()) {
            case 0: // OK
                // Both branches pass the list on; handlePurchases treats null as empty and only
                // closes the offer.
                if (list == null) {
                    handlePurchases(null);
                } else {
                    handlePurchases(list);
                }
                break;
            case 5: // Developer error
                ErrorReporter.logEvent("onPurchasesUpdated: Developer error means that Google Play " +
                        "does not recognize the configuration. If you are just getting started, " +
                        "make sure you have configured the application correctly in the " +
                        "Google Play Console. The SKU product ID must match and the APK you " +
                        "are using must be signed with release keys."
                );
                break;
            default:
                break;
        }
    }

    @Override
    public void onSkuDetailsResponse(@NonNull BillingResult billingResult, @Nullable List<SkuDetails> list) {
        // A failed response leaves the previous map untouched.
        if (billingResult.getResponseCode() == 0) {
            if (list == null) {
                // A missing list still marks details as loaded but holds no plans and opens no
                // offer.
                skuDetailsMap = Collections.emptyMap();
            } else {
                list.size();
                Map<String, SkuDetails> newMap = new HashMap<>();
                // Details are keyed by product id; a repeated id keeps the last entry.
                for (SkuDetails productDetails: list) {
                    newMap.put(productDetails.getSku(), productDetails);
                }
                skuDetailsMap = newMap;
                newMap.values().toString();
                // Details can arrive after the activity started, so the pending-offer check runs
                // here once they exist.
                if (host != null) {
                    maybeShowUpgradeNotice(host, null); // may show the upgrade dialog
                }
            }
        }
    }

    /**
     * Only a non-empty list replaces purchasedSkus; null or empty keeps the old ids. Either way
     * the offer is closed.
     */
    public final void handlePurchases(List<Purchase> purchases) {
        if (purchases != null && purchases.size() > 0) {
            purchases.size();
            ArrayList<String> receivedSkus = new ArrayList<>();
            for (Purchase purchase : purchases) {
                // A pending purchase is not paid yet: it neither unlocks nor counts as bought.
                if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) continue;
                receivedSkus.addAll(purchase.getSkus());
                purchase.toString();
                // Unacknowledged purchases unlock later in onAcknowledgePurchaseResponse;
                // acknowledged ones unlock at once. For example a list with one PENDING and one
                // acknowledged PURCHASED item records only the second item's ids and calls
                // applyUpgrade once.
                if (!purchase.isAcknowledged()) {
                    new StringBuilder("Call Ack ").append(purchase.getSkus()).toString();
                    AcknowledgePurchaseParams ackParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                    billingClient.acknowledgePurchase(ackParams, this);
                } else {
                    applyUpgrade(context);
                }
            }
            // Replaced after the loop, so a non-empty list holding only pending purchases empties
            // it.
            purchasedSkus.clear();
            purchasedSkus.addAll(receivedSkus);
            dismissDialog();
        } else {
            dismissDialog();
        }
    }

	/**
	 * Nothing happens for a null context or when AppUtils.hasPremiumAccess(context, true) already
	 * reports access. Ads held by AdManager are dropped only for an Activity context; the
	 * manager's own stored context is an application context, so acknowledgement-driven unlocks
	 * skip that step.
	 */
	public final void applyUpgrade(Context context) {
		if (context != null  && !AppUtils.hasPremiumAccess(context, true)) {
			if (context instanceof Activity) {
				AdManager adManager = AdManager.getInstance(context);
				if (adManager.interstitialAd != null) {
					adManager.interstitialAd = null;
				}
				if (adManager.rewardedAd != null) {
					adManager.rewardedAd = null;
				}
				adManager.bannerAds.remove(Long.valueOf(0L));
			}
			trackEvent(context, "upgrade_conv_" + upgradeSource);
			SettingsRepository settingsRepository = SettingsRepository.getInstance(context);
			// Stores premium_lock as false through the settings DAO, then reports VersionInfo(1)
			// to the server.
			settingsRepository.dao.insert(new Setting("premium_lock", "false"));
			ApiClient.getService(context).sendStatus(new VersionInfo(1)).enqueue(new ApiCallback() {
				@Override
				public void onResult(Object result) {
					AuthorizeResult authResult = (AuthorizeResult) result;
				}
			});
			// Closes the offer once unlocked so it does not stay over the screen.
			dismissDialog();
		}
	}

	/**
	 * One day is 86,400,000 ms, so 2 days grant 172,800,000 ms; the pending flag is cleared.
	 */
	public boolean grantPromotionDays(Context context, String sku, int days, String source) {
		return grantPromotion(context, sku, 86400000L * days, source, true);
	}

	/**
	 * Starts a promotion only when none is active and returns whether it did. It saves the
	 * promotion, clears the pending flag when isPending is true, starts it through AppUtils and
	 * schedules its reminders, in that order.
	 */
	public boolean grantPromotion(Context context, String sku, long milisInFuture, String source, boolean isPending) {
		if (!isPromotionActive(context)) {

			AppUtils.savePromotion(context, sku, milisInFuture, source);

			if (isPending) {
				AppUtils.setPromotionPending(context, false);
			}

			AppUtils.startPromotion(context, source, milisInFuture);
			scheduleReminders(context, source, milisInFuture);

			return true;
		}
		return false;
	}

	/**
	 * Reminds the user of a promotion that has just started: at once, and again when
	 * REMINDER_HOURS_LEFT hours of it are left (only if it lasts longer than that).
	 */
	public void scheduleReminders(Context context, String reason, long milisInFuture) {
		WorkManager workManager = WorkManager.getInstance(context);
		// The first reminder, state 1, runs as soon as WorkManager allows.
		workManager.enqueue(new OneTimeWorkRequest.Builder(ReminderWorker.class)
				.setInputData(new Data.Builder().putInt("state", 1).putString("reason", reason).build()).build());
		// For a 2-day promotion (48 h) the second reminder, state 2, runs after 42 h; for 6 h or
		// less the delay is not positive and only the first reminder is sent.
		long delay = milisInFuture - TimeUnit.HOURS.toMillis(REMINDER_HOURS_LEFT);
		if (delay > 0) {
			workManager.enqueue(new OneTimeWorkRequest.Builder(ReminderWorker.class).setInitialDelay(delay, TimeUnit.MILLISECONDS)
					.setInputData(new Data.Builder().putInt("state", 2).putString("reason", reason)
							.putInt("hourRemain", REMINDER_HOURS_LEFT).build()).build());
		}
	}

	/**
	 * Offers a discount a day after the user turned the upgrade down: LockPremiumWorker then grants
	 * a two-day promotion if the user is still not premium. One offer waits at a time.
	 */
	public void schedulePromotion(Context context) {
		// KEEP under the fixed name lock_premium means later calls do not restart the one-day
		// delay of the waiting offer.
		WorkManager.getInstance(context).enqueueUniqueWork("lock_premium", ExistingWorkPolicy.KEEP,
				new OneTimeWorkRequest.Builder(LockPremiumWorker.class).setInitialDelay(1, TimeUnit.DAYS).build());
	}

	/**
	 * One minute is 60,000 ms, so 30 minutes give 1,800,000 ms; the discount plan is granted and
	 * the pending flag is left as it is.
	 */
	public boolean grantPromotionMinutes(Context context, int minutes, String source) {
		long milisInFuture = 60000L * minutes;
		return grantPromotion(context, getDiscountPlan(), milisInFuture, source, false);
	}

    /**
     * Called with null when no offer can be built and with purchasedSkus when the activity is
     * finishing.
     */
    public interface PlanCallback {
        void onResult(List<String> plans);
    }

    public void maybeShowUpgradeNotice(BaseActivity context, PlanCallback callback) {
        // Checks only once the discount plan's details have loaded, which is why
        // onSkuDetailsResponse calls it.
        if (skuDetailsMap != null && skuDetailsMap.containsKey(getDiscountPlan())) {
            final SharedPreferences profile = context.getSharedPreferences("PROFILE", Context.MODE_PRIVATE);
            boolean isPromotionPending = profile.getBoolean("PROMOTION_PENDING", false);

            // The flag is consumed before the timing check, so a pending offer gets one chance: if
            // UPGRADE_NEXT is not due yet, nothing shows and the flag is gone.
            if (isPromotionPending) {
                // Reset the pending flag
                profile.edit().putBoolean("PROMOTION_PENDING", false).apply();
            }

            if (isPromotionPending) {
                SharedPreferences profile2 = context.getSharedPreferences("PROFILE", Context.MODE_PRIVATE);
                long upgradeTime = profile2.getLong("UPGRADE_NEXT", 0);
                long nowTime = new Date().getTime();
                boolean canShow = false;
                // A due UPGRADE_NEXT shows the offer; an unset one is set 12 hours (43,200,000 ms)
                // ahead without showing; a future one waits.
                if (upgradeTime > 0 && upgradeTime < nowTime) {
                    canShow = true;
                } else if (upgradeTime <= 0) {
                    long lastShowTime = nowTime + (long) 43200000; // First show will be displayed after 12 hours
                    profile2.edit().putLong("UPGRADE_NEXT", lastShowTime).apply();
                }
                if (canShow) {
                    showUpgradeDialog(context, "notification", null);
                }
            }
        }
    }

    /**
     * Builds and shows the offer for the default plan, or for the promotion's product while one
     * runs; each path that shows no dialog hands the callback a result.
     */
    public void showUpgradeDialog(BaseActivity context, String source, PlanCallback callback) {
        long nowTime = new Date().getTime();
        long promotionExpiredTime = context.getSharedPreferences("PROFILE", Context.MODE_PRIVATE)
                .getLong("PROMOTION_EXPIRED", 0);
        // Remaining promotion time, 0 when none or expired; an expiry 90,000 ms ahead gives 90,000
        // and a countdown of 00:01:30.
        long milisInFuture = promotionExpiredTime > 0 && promotionExpiredTime > nowTime ? promotionExpiredTime - nowTime : 0;
        String purchasePlan = getDefaultPlan();
        // During a promotion the saved PROMOTION_PRODUCT replaces the default plan, falling back
        // to it when the key is absent.
        if (milisInFuture > 0) {
            purchasePlan = context.getSharedPreferences("PROFILE", Context.MODE_PRIVATE).getString("PROMOTION_PRODUCT", purchasePlan);
        }

        // No offer for premium users or a blank plan; the callback learns this through null.
        if (purchasePlan == null || purchasePlan.isEmpty() || AppUtils.isPremiumUser(context)) {
            if (callback != null) {
                callback.onResult(null);
            }
            return;
        }

        // The offer needs Play details for the plan; without them the callback gets null.
        if (skuDetailsMap != null && skuDetailsMap.containsKey(purchasePlan)) {
            // Any earlier offer is closed first so only one dialog is held.
            dismissDialog();
            upgradeDialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            upgradeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View rootView = context.getLayoutInflater().inflate(
                    R.layout.dialog_upgrade_plan, null, false);

            // Bind the views of the layout
            AppCompatTextView btnUpgradeCancel = (AppCompatTextView) rootView.findViewById(R.id.btn_upgrade_cancel);
            AppCompatButton btnUpgradeOk = (AppCompatButton) rootView.findViewById(R.id.btn_upgrade_ok);
            ConstraintLayout clayout = (ConstraintLayout) rootView.findViewById(R.id.clayout);
            AppCompatTextView discountCountdownLabel = (AppCompatTextView) rootView.findViewById(R.id.discount_countdown_label);
            LinearLayout planCountdown = (LinearLayout) rootView.findViewById(R.id.plan_countdown);
            AppCompatTextView planCountdownTimer = (AppCompatTextView) rootView.findViewById(R.id.plan_countdown_timer);
            AppCompatTextView planDescription = (AppCompatTextView) rootView.findViewById(R.id.plan_description);
            ScrollView planDetailView = (ScrollView) rootView.findViewById(R.id.plan_detail_view);
            ImageView planImage = (ImageView) rootView.findViewById(R.id.plan_image);
            AppCompatTextView planPrice = (AppCompatTextView) rootView.findViewById(R.id.plan_price);
            AppCompatTextView planPriceCompare = (AppCompatTextView) rootView.findViewById(R.id.plan_price_compare);
            LinearLayout planPriceLayout = (LinearLayout) rootView.findViewById(R.id.plan_price_layout);
            AppCompatTextView planPricePeriod = (AppCompatTextView) rootView.findViewById(R.id.plan_price_period);
            AppCompatTextView planTitle = (AppCompatTextView) rootView.findViewById(R.id.plan_title);
            AppCompatTextView priceDesc = (AppCompatTextView) rootView.findViewById(R.id.price_desc);

            // Finds the first missing view in this fixed order and fails with its resource name,
            // so a layout change shows which id is gone.
            int missingId = 0;
            if (btnUpgradeCancel == null) {
                missingId = R.id.btn_upgrade_cancel;
            } else if (btnUpgradeOk == null) {
                missingId = R.id.btn_upgrade_ok;
            } else if (clayout == null) {
                missingId = R.id.clayout;
            } else if (discountCountdownLabel == null) {
                missingId = R.id.discount_countdown_label;
            } else if (planCountdown == null) {
                missingId = R.id.plan_countdown;
            } else if (planCountdownTimer == null) {
                missingId = R.id.plan_countdown_timer;
            } else if (planDescription == null) {
                missingId = R.id.plan_description;
            } else if (planDetailView == null) {
                missingId = R.id.plan_detail_view;
            } else if (planImage == null) {
                missingId = R.id.plan_image;
            } else if (planPrice == null) {
                missingId = R.id.plan_price;
            } else if (planPriceCompare == null) {
                missingId = R.id.plan_price_compare;
            } else if (planPriceLayout == null) {
                missingId = R.id.plan_price_layout;
            } else if (planPricePeriod == null) {
                missingId = R.id.plan_price_period;
            } else if (planTitle == null) {
                missingId = R.id.plan_title;
            } else if (priceDesc == null) {
                missingId = R.id.price_desc;
            }
            if (missingId != 0) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(missingId)));
            }

            // The layout's root must be a CardView, or this cast throws.
            CardView cardView = (CardView) rootView;
            final SummaryCardBinding binding = new SummaryCardBinding(cardView, btnUpgradeCancel, btnUpgradeOk,
                    clayout, discountCountdownLabel, planCountdown, planCountdownTimer, planDescription,
                    planDetailView, planImage, planPrice, planPriceCompare, planPriceLayout, planPricePeriod,
                    planTitle, priceDesc);
            upgradeDialog.setContentView(cardView);

            // A plan counts as discounted only when it differs from the default, which happens
            // only during a promotion with another saved product.
            boolean isDiscountPlan = !getDefaultPlan().equals(purchasePlan);
            String periodDesc = "";
            String trialDay = "";

            String purchaseReason = context.getSharedPreferences("PROFILE", Context.MODE_PRIVATE)
                    .getString("PROMOTION_REASON", "");
            // A discounted offer shows the saved promotion reason as title; otherwise the plan's
            // title setting, and the layout text if that is empty.
            if (isDiscountPlan && purchaseReason != null && !purchaseReason.isEmpty()) {
                planTitle.setText(purchaseReason);
            } else {
                String titleTmp = getStringSetting(purchasePlan, "title");
                if (!titleTmp.isEmpty()) {
                    planTitle.setText(titleTmp);
                }
            }

            String descTmp = getStringSetting(purchasePlan, "description");
            if (!descTmp.isEmpty()) {
                // Remote config carries literal backslash-n and backslash-t; they become real line
                // breaks and tabs.
                planDescription.setText(descTmp.replace("\\n", "\n").replace("\\t", "\t"));
            }

            SkuDetails productDetails = skuDetailsMap.get(purchasePlan);
            if (productDetails != null) {
                // One-time products are labelled one time; subscriptions map ISO 8601 periods to
                // labels, and any other period keeps the layout text. The strings come from the
                // stored context, so startConnection must have run.
                if ("inapp".equals(productDetails.getType())) {
                    periodDesc = this.context.getString(R.string.one_time);
                } else if ("P1W".equals(productDetails.getSubscriptionPeriod())) {
                    periodDesc = this.context.getString(R.string.weekly);
                } else if ("P1M".equals(productDetails.getSubscriptionPeriod())) {
                    periodDesc = this.context.getString(R.string.monthly);
                } else if ("P4W".equals(productDetails.getSubscriptionPeriod())) {
                    periodDesc = this.context.getString(R.string.every_four_weeks);
                } else if ("P3M".equals(productDetails.getSubscriptionPeriod())) {
                    periodDesc = this.context.getString(R.string.every_three_month);
                } else if ("P6M".equals(productDetails.getSubscriptionPeriod())) {
                    periodDesc = this.context.getString(R.string.every_six_month);
                } else if ("P1Y".equals(productDetails.getSubscriptionPeriod())) {
                    periodDesc = this.context.getString(R.string.every_year);
                }
            }

            if (!periodDesc.isEmpty()) {
                planPricePeriod.setText(periodDesc);
            }

            String imageUrl = getStringSetting(purchasePlan, "image");
            if (!imageUrl.isEmpty()) {
                Glide.with(context).asDrawable().load(imageUrl).fitCenter().into(planImage);
            }

            // price_desc is a template: {trial_day} becomes the trial length, so P7D gives the
            // seven_days string, and an unknown or absent trial leaves it empty.
            String descTmp2 = getStringSetting(purchasePlan, "price_desc");
            if (!descTmp2.isEmpty()) {
                if (productDetails != null) {
                    if ("P3D".equals(productDetails.getFreeTrialPeriod())) {
                        trialDay = this.context.getString(R.string.three_days);
                    } else if ("P7D".equals(productDetails.getFreeTrialPeriod())) {
                        trialDay = this.context.getString(R.string.seven_days);
                    } else if ("P14D".equals(productDetails.getFreeTrialPeriod())) {
                        trialDay = this.context.getString(R.string.haft_month);
                    } else if ("P30D".equals(productDetails.getFreeTrialPeriod())) {
                        trialDay = this.context.getString(R.string.one_month);
                    }
                }
                priceDesc.setText(descTmp2.replace("{trial_day}", trialDay));
            }

            String countDown = getStringSetting(purchasePlan, "countdown_desc");
            if (!countDown.isEmpty()) {
                discountCountdownLabel.setText(countDown);
            }

            String upgradeButton = getStringSetting(purchasePlan, "upgrade_btn");
            if (!upgradeButton.isEmpty()) {
                btnUpgradeOk.setText(upgradeButton);
            }

            String cancelButton = getStringSetting(purchasePlan, "cancel_btn");
            if (!cancelButton.isEmpty()) {
                btnUpgradeCancel.setText(cancelButton);
            }

            btnUpgradeCancel.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG); // Underline

            // Set prices
            String comparePriceText = null;
            String priceText;
            SkuDetails originProductDetails;
            // The full-price offer hides the comparison price and the countdown.
            if (!isDiscountPlan) {
                planPriceCompare.setVisibility(View.GONE);
                planCountdown.setVisibility(View.GONE);
            } else {
                originProductDetails = this.getSkuDetails(getDefaultPlan());
                comparePriceText = originProductDetails != null ? originProductDetails.getPrice() : null;
                // Reached only with a positive milisInFuture, so the countdown runs over the rest
                // of the promotion while the default plan's price is struck through as the earlier
                // price.
                if (comparePriceText != null && !comparePriceText.isEmpty()) {
                    SpannableStringBuilder spandText = new SpannableStringBuilder(comparePriceText);
                    spandText.setSpan(
                            new StrikethroughSpan(),
                            0,
                            comparePriceText.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    );
                    planPriceCompare.setText(spandText);
                    planPriceCompare.setVisibility(View.VISIBLE);
                    planCountdown.setVisibility(View.VISIBLE);

                    // Show countdown timer
                    UpgradeCountdownTimer countDownTimer = new UpgradeCountdownTimer(this,
                            milisInFuture, 1000L, binding, context);
                    countDownTimer.start();
                } else {
                    // Without a default price the comparison is hidden and the gap is logged.
                    planPriceCompare.setVisibility(View.GONE);
                    ErrorReporter.logException(new Exception("Throw can not get compare at price"));
                }
            }

            // Show purchase price
            priceText = null;
            // The whole price row is hidden when the plan has no price.
            productDetails =  getSkuDetails(purchasePlan);
            if (productDetails != null) {
                priceText = productDetails.getPrice();
            }

            if (priceText != null && !priceText.isEmpty()) {
                planPrice.setText(priceText);
            } else {
                planPriceLayout.setVisibility(View.GONE);
            }

            Window dialogWindow = upgradeDialog.getWindow();
            // Transparent so only the card shows over the fullscreen theme; requireNonNull fails
            // fast if the dialog has no window.
            Objects.requireNonNull(dialogWindow).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // Back press and outside touches cannot close it; only the button listeners or code
            // do.
            upgradeDialog.setCancelable(false);

            final String finalPurchasePlan = purchasePlan;
            // The click handler receives the manager, activity, plan, callback and source.
            btnUpgradeOk.setOnClickListener(new UpgradeClickListener(this, context, finalPurchasePlan, callback, source));

            btnUpgradeCancel.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
            btnUpgradeCancel.setOnClickListener(new UpgradeCancelListener(this, context, source));

            // The callback also travels to the dismiss listener.
            upgradeDialog.setOnDismissListener(new UpgradeDismissListener(this, callback));

            // A finishing activity cannot show a dialog; the callback then gets purchasedSkus at
            // once and no timing is updated.
            if (!context.isFinishing()) {
                upgradeDialog.show();
                // Update next time to show notice
                SharedPreferences profile3 = context.getSharedPreferences("PROFILE", Context.MODE_PRIVATE);
                // Each shown offer pushes UPGRADE_NEXT out by the current range and doubles the
                // range: 12 h, then 24 h, then 48 h.
                long range = profile3.getLong("UPGRADE_TIMERANGE", (long) 43200000);
                profile3.edit().putLong("UPGRADE_NEXT", new Date().getTime() + range)
                        .putLong("UPGRADE_TIMERANGE", range * 2)
                        .apply();
                // Remembered so applyUpgrade can name the source in its conversion event.
                upgradeSource = source;
                trackEvent(context, "upgrade_view_" + source);
            } else {
                if (callback != null) {
                    callback.onResult(purchasedSkus);
                }
            }
        } else {
            if (callback != null) {
                callback.onResult(null);
            }
        }
    }
}
