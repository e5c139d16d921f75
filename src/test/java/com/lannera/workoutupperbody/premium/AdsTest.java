/*
 * Ads through the AppLovin stand-in, where no ad ever fills: the banner is placed and dropped when
 * its load fails, loads are retried, an interstitial that is not there answers false; an ad the
 * SDK shows still reaches its callbacks: a granted reward unlocks, a closed or failed one does not.
 */
package com.lannera.workoutupperbody.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.lannera.workoutupperbody.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.ads.AdManager;
import app.feedback.dialog.RewardCallback;
import app.feedback.dialog.UnlockDialog;
import app.ui.base.BaseActivity;
import app.ui.base.BaseFragment;
import common.util.AppUtils;

/**
 * Checks the ad manager when no ad fills. The first test adds a fragment that places a MaxAdView
 * in the rest panel's banner container, then checks that the failed load leaves no banner under
 * key 0L, that each retry counter reaches 1, and that an interstitial request answers false. The
 * second test calls the manager's callbacks directly with a fixed ad after setting pendingReward
 * or pendingCallback. A granted reward answers true and closes the unlock dialog, a hidden ad
 * answers false with a toast, and a failed display answers false.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /** A screen with the rest panel's banner container, as the run screen shows it. */
    public static class BannerFragment extends BaseFragment {
        /**
         * contentView is assigned before loadBannerAd runs and the same view is returned, so the
         * banner is placed in the view the activity actually shows.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            contentView = inflater.inflate(R.layout.take_a_rest_layout, container, false);
            loadBannerAd(contentView);
            return contentView;
        }
    }

    /**
     * A fixed ad handed to the callbacks in place of one the SDK would supply; it overrides four
     * getters, including a REWARDED format and a small revenue.
     */
    static final MaxAd AD = new MaxAd() {
        public String getNetworkName() { return "AppLovin"; }
        public MaxAdFormat getFormat() { return new MaxAdFormat("REWARDED"); }
        public String getAdUnitId() { return "unit"; }
        public double getRevenue() { return 0.01; }
    };

    BaseActivity activity;
    AdManager adManager;

    @Before
    public void setUp() {
        // reset runs before the activity and AdManager.getInstance, so the manager is built for
        // this test's activity and not kept from an earlier test.
        PremiumTestSupport.reset();
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        adManager = AdManager.getInstance(activity);
    }

    @Test
    public void adsLoadShowAndRetryWithoutFill() {
        // commitNow runs onCreateView at once, so the banner container is in the hierarchy before
        // findViewById looks for it.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new BannerFragment()).commitNow();
        ViewGroup banner = activity.findViewById(R.id.banner_container);
        assertTrue(banner.getChildAt(0) instanceof MaxAdView);
        // The MaxAdView is already present before this idle; only the main looper pass handles the
        // failed load, after which no banner is kept under key 0L.
        PremiumTestSupport.idle();
        assertFalse(adManager.bannerAds.containsKey(0L));

        // loadAds requests both an interstitial and a rewarded ad; with no fill, one idle pass
        // moves each retry counter from 0 to 1.
        adManager.loadAds(activity);
        PremiumTestSupport.idle();
        assertEquals(1, adManager.interstitialRetryAttempt);
        assertEquals(1, adManager.rewardedRetryAttempt);
        List<Boolean> shown = new ArrayList<>();
        // The answer arrives before showInterstitial returns, with no idle, and it is a single
        // false because no interstitial is loaded.
        adManager.showInterstitial(activity, shown::add);
        assertEquals(List.of(false), shown);
    }

    @Test
    public void rewardedAdAnswersItsCallbackWhenGrantedClosedOrFailed() {
        List<Boolean> answers = new ArrayList<>();
        AppUtils.showUnlockDialog(activity, answers::add);
        UnlockDialog dialog = (UnlockDialog) ShadowDialog.getLatestDialog();

        // The pending reward is set by hand, since no rewarded ad can fill and show here;
        // onUserRewarded then answers it true after one idle and the dialog closes.
        adManager.pendingReward = new RewardCallback(dialog);
        adManager.onUserRewarded(AD, null);
        PremiumTestSupport.idle();
        assertEquals(List.of(true), answers);
        assertFalse(dialog.isShowing());

        // A new callback on the same dialog; hiding the ad without a reward appends false and
        // shows the not_have_reward toast, with no idle needed.
        adManager.pendingReward = new RewardCallback(dialog);
        adManager.onAdHidden(AD);
        assertEquals(List.of(true, false), answers);
        assertEquals(activity.getString(R.string.not_have_reward), ShadowToast.getTextOfLatestToast());

        List<Boolean> shown = new ArrayList<>();
        adManager.pendingCallback = shown::add;
        // The display failure answers the boolean pendingCallback with false.
        adManager.onAdDisplayFailed(AD, new MaxErrorImpl(-23, "display failed"));
        assertEquals(List.of(false), shown);
    }
}
