/*
 * Loads and shows AppLovin MAX interstitial and rewarded ads from one shared instance that also
 * listens to both. The load methods create each ad lazily and start a load. Load failures schedule
 * retries with exponential backoff, and hiding an ad or failing to display it starts a fresh load.
 * Callbacks for dismissal and reward wait in the pending fields, are posted to the main thread
 * once and are then cleared; an ad that fails to show, or a rewarded ad closed unrewarded, answers
 * them with false. Impressions and granted rewards are logged to analytics with the ad's
 * network, format, unit and revenue.
 */
package app.ads;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.lannera.workoutupperbody.R;

import common.util.AppUtils;
import app.analytics.AnalyticsTracker;
import app.ui.base.BaseActivity;

import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class AdManager implements MaxRewardedAdListener, MaxAdViewAdListener {
  static {
    new HashMap<Integer, Integer>() {};
    new HashMap<Integer, Integer>() {};
  }

  /**
   * Banner views by key; the only access shown removes key 0 when a banner load fails.
   */
  public final HashMap<Long, MaxAdView> bannerAds = new HashMap<>();
  public final Context context;
  /**
   * Wall-clock milliseconds of the last shown interstitial. At 0 the first ready interstitial
   * always passes the five-minute check.
   */
  public long lastInterstitialTime = 0;
  /** Interstitial ad. */
  public MaxInterstitialAd interstitialAd;
  /** Number of consecutive failed interstitial loads. */
  public int interstitialRetryAttempt;
  /** Rewarded ad. */
  public MaxRewardedAd rewardedAd;
  /** Number of consecutive failed rewarded loads. */
  public int rewardedRetryAttempt;
  /** Pending reward receiving callback. */
  public AdManager.RewardCallback pendingReward;
  /** Pending interstitial dismissal callback. */
  public AdManager.ResultCallback pendingCallback;
  /**
   * Created by the first getInstance call and reused afterwards.
   */
  public static AdManager instance;

  /** Creates a new AdManager instance. */
  public AdManager(Context context) {
    this.context = context;
  }

  /** Returns the AdManager instance. */
  public static AdManager getInstance(Context context) {
    // The application context keeps the shared instance from holding an activity; context
    // arguments on later calls are ignored.
    if (instance == null) instance = new AdManager(context.getApplicationContext());
    return instance;
  }

  /** Starts the loading process of an interstitial ad. */
  public void loadInterstitial(BaseActivity activity) {
    Objects.requireNonNull(activity);
    // When ads may not be shown, nothing is created, so interstitialAd can stay null and
    // showInterstitial then reports false.
    if (AppUtils.canShowAds(activity)) {
      if (interstitialAd == null) {
        // Created once with the first activity passed in; later calls reuse it.
        interstitialAd =
            new MaxInterstitialAd(activity.getString(R.string.applovin_interstitial_id), activity);
        interstitialAd.setListener(this);
      }
      // An ad that is already ready is not reloaded.
      if (!interstitialAd.isReady()) {
        interstitialAd.loadAd();
      }
    }
  }

  /** Starts the loading process of a rewarded ad. */
  public void loadRewarded(@NonNull BaseActivity activity) {
    Objects.requireNonNull(activity);
    if (AppUtils.canShowAds(activity)) {
      if (rewardedAd == null) {
        rewardedAd = MaxRewardedAd.getInstance(activity.getString(R.string.applovin_reward_id), activity);
        rewardedAd.setListener(this);
      }
      if (!rewardedAd.isReady()) {
        rewardedAd.loadAd();
      }
    }
  }

  /**
   * Callback for post-interstitial actions. Called with true after a shown interstitial is
   * hidden, or with false if no interstitial was shown.
   */
  public interface ResultCallback {
    void onResult(boolean clicked);
  }

  /** Callback for receiving the reward from an ad. */
  public interface RewardCallback {
    void onResult(boolean rewarded);
  }

  /** Starts loading both the interstitial and the rewarded ad. */
  public void loadAds(BaseActivity activity) {
    loadInterstitial(activity);
    loadRewarded(activity);
  }

  /**
   * Shows an interstitial ad if one is ready and none was shown in the last five minutes.
   *
   * @param activity the current activity
   * @param callback the object to call after the interstitial is hidden or if none is shown
   */
  public void showInterstitial(BaseActivity activity, AdManager.ResultCallback callback) {
    // Clearing first means only the callback of an interstitial that is actually shown is kept for
    // onAdHidden.
    this.pendingCallback = null;
    if (interstitialAd != null && interstitialAd.isReady()
        && lastInterstitialTime + TimeUnit.MINUTES.toMillis(5) < System.currentTimeMillis()) {
      // Stored before showAd so that onAdHidden can find it.
      this.pendingCallback = callback;
      interstitialAd.showAd();
      // The gap is measured from when the ad was shown, not from when it was hidden.
      lastInterstitialTime = System.currentTimeMillis();
    } else {
      // When nothing is shown, a load starts for next time and the callback receives false right
      // away on the calling thread.
      loadInterstitial(activity);
      if (callback != null) {
        callback.onResult(false);
      }
    }
  }

  @Override
  public void onAdLoaded(MaxAd ad) {
    // The loaded ad is not identified here, so each retry counter is reset if its ad is now ready.
    if (rewardedAd != null && rewardedAd.isReady()) {
      rewardedRetryAttempt = 0;
    }
    if (interstitialAd != null && interstitialAd.isReady()) {
      interstitialRetryAttempt = 0;
    }
  }

  @Override
  public void onAdDisplayed(MaxAd ad) {
    AnalyticsTracker tracker = AnalyticsTracker.getInstance(context);
    // A null tracker throws NullPointerException before any event is logged.
    Objects.requireNonNull(tracker);
    Bundle params = new Bundle();
    params.putString("ad_platform", "AppLovin");
    params.putString("ad_source", ad.getNetworkName());
    params.putString("ad_format", ad.getFormat().getDisplayName());
    params.putString("ad_unit_name", ad.getAdUnitId());
    params.putDouble("value", ad.getRevenue());
    params.putString("currency", "USD");
    tracker.firebaseAnalytics.logEvent("ad_impression", params);
  }

  @Override
  public void onAdHidden(MaxAd ad) {
    // After any ad closes, each ad that is no longer ready starts loading so the next show has one
    // available.
    if (rewardedAd != null && !rewardedAd.isReady()) {
      rewardedAd.loadAd();
    }
    if (interstitialAd != null && !interstitialAd.isReady()) {
      interstitialAd.loadAd();
    }
    // Read and cleared before posting, so the callback fires at most once per shown interstitial.
    AdManager.ResultCallback callback = pendingCallback;
    if (callback != null) {
      pendingCallback = null;
      new Handler(Looper.getMainLooper()).post(new ResultCallbackRunnable(callback));
    }
    // A rewarded ad closed before its reward was granted still answers its callback, with false.
    AdManager.RewardCallback reward = pendingReward;
    if (reward != null) {
      pendingReward = null;
      reward.onResult(false);
    }
  }

  @Override
  public void onUserRewarded(MaxAd ad, MaxReward reward) {
    // The reward callback is consumed once, and the reward_completed event is logged only when one
    // was pending.
    AdManager.RewardCallback callback = pendingReward;
    if (callback != null) {
      pendingReward = null;
      new Handler(Looper.getMainLooper()).post(new RewardCallbackRunnable(callback));
      AnalyticsTracker tracker = AnalyticsTracker.getInstance(context);
      Objects.requireNonNull(tracker);
      Bundle bundle = new Bundle();
      bundle.putString("ad_platform", "AppLovin");
      bundle.putString("ad_source", ad.getNetworkName());
      bundle.putString("ad_format", ad.getFormat().getDisplayName());
      bundle.putString("ad_unit_name", ad.getAdUnitId());
      bundle.putDouble("value", ad.getRevenue());
      bundle.putString("currency", "USD");
      tracker.firebaseAnalytics.logEvent("reward_completed", bundle);
    }
  }

  @Override
  public void onRewardedVideoStarted(MaxAd ad) {
  }

  @Override
  public void onRewardedVideoCompleted(MaxAd ad) {}

  @Override
  public void onAdClicked(MaxAd ad) {}

  @Override
  public void onAdLoadFailed(String adUnitId, MaxError error) {
    error.getAdLoadFailureInfo();
    // One listener serves every ad unit, so the failed unit is identified by comparing its id with
    // each configured id.
    if (context.getString(R.string.applovin_reward_id).equals(adUnitId)) {
      if (rewardedAd != null && !rewardedAd.isReady()) {
        // Delay is 2^min(8, attempt) seconds: attempt 1 gives 2 s, attempt 3 gives 8 s, and
        // attempt 8 onward gives 256 s. onAdLoaded resets the count once the ad is ready.
        int attempt = ++rewardedRetryAttempt;
        // Exponential backoff, capped at 2^8 seconds
        long delayMillis =
                TimeUnit.SECONDS.toMillis(
                        (long) Math.pow(2, Math.min(8, attempt)));
        // Handler() binds to the calling thread's looper and throws if that thread has none.
        new Handler().postDelayed(new RewardedLoadRunnable(this), delayMillis);
      }
    }
    if (context.getString(R.string.applovin_interstitial_id).equals(adUnitId)) {
      if (interstitialAd != null && !interstitialAd.isReady()) {
        int attempt = ++interstitialRetryAttempt;
        long delayMillis =
                TimeUnit.SECONDS.toMillis(
                        (long) Math.pow(2, Math.min(8, attempt)));
        new Handler().postDelayed(new InterstitialLoadRunnable(this), delayMillis);
      }
    }
    if (context.getString(R.string.applovin_banner_id).equals(adUnitId)) {
      // Drops whatever banner view is stored under key 0.
      bannerAds.remove(0L);
    }
  }

  @Override
  public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    // Reloads like onAdHidden; a waiting callback hears that nothing was shown.
    if (rewardedAd != null && !rewardedAd.isReady()) {
      rewardedAd.loadAd();
    }
    if (interstitialAd != null && !interstitialAd.isReady()) {
      interstitialAd.loadAd();
    }
    AdManager.ResultCallback callback = pendingCallback;
    pendingCallback = null;
    if (callback != null) {
      callback.onResult(false);
    }
    AdManager.RewardCallback reward = pendingReward;
    pendingReward = null;
    if (reward != null) {
      reward.onResult(false);
    }
  }

  @Override
  public void onAdExpanded(MaxAd ad) {}

  @Override
  public void onAdCollapsed(MaxAd ad) {}
}
