/*
 * Shows an ad to earn an unlock for UnlockDialog, wrapping the outcome in a RewardCallback that
 * ends the loading state started here on every path.
 */
package app.feedback.dialog;

import android.view.View;

import app.ads.AdManager;
import app.ads.ResultCallbackAdapter;
import app.ui.base.BaseActivity;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * OnClickListener for watching a rewarded ad to unlock content from UnlockDialog.
 * Falls back to an interstitial ad when "enabled_alternative_ad" is on.
 */
public final class AdClickListener implements View.OnClickListener {
    public final UnlockDialog host;

    public AdClickListener(UnlockDialog host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        host.owner.showTemporaryLoading();
        AdManager adManager = AdManager.getInstance(host.owner);
        BaseActivity activity = host.owner;
        RewardCallback callback = new RewardCallback(host);
        // Cleared first so only the ad chosen below can receive this click's callback; on the
        // interstitial path it stays null.
        adManager.pendingReward = null;
        boolean alternativeAdEnabled = FirebaseRemoteConfig.getInstance().getBoolean("enabled_alternative_ad");
        MaxRewardedAd rewardedAd = adManager.rewardedAd;
        // Order of choice: a ready rewarded ad; else a ready interstitial when the remote flag is
        // on, adapted to the same callback; else ads are reloaded and failure is reported at once,
        // which shows not_have_reward.
        if (rewardedAd != null && rewardedAd.isReady()) {
            adManager.pendingReward = callback;
            adManager.rewardedAd.showAd();
            // Recorded only when an ad is actually shown.
            adManager.lastInterstitialTime = System.currentTimeMillis();
        } else {
            MaxInterstitialAd interstitialAd = adManager.interstitialAd;
            if (interstitialAd != null && interstitialAd.isReady() && alternativeAdEnabled) {
                adManager.pendingCallback = new ResultCallbackAdapter(callback);
                adManager.interstitialAd.showAd();
                adManager.lastInterstitialTime = System.currentTimeMillis();
            } else {
                adManager.loadAds(activity);
                callback.onResult(false);
            }
        }
    }
}
