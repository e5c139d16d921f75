/*
 * Premium through Play Billing with no store: the plans dialog opens from a purchase request and a
 * purchase attempt ends unpaid; premium_lock follows the purchases Play reports (given here by the
 * test only); a locked section stays locked when no rewarded ad fills.
 */
package com.lannera.workoutupperbody.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.lannera.workoutupperbody.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.config.SettingsRepository;
import app.notify.UpgradeManager;
import app.notify.UpgradeQueryCallback;
import app.ui.base.BaseActivity;
import common.util.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
    BaseActivity activity;
    UpgradeManager manager;

    @Before
    public void setUp() {
        PremiumTestSupport.reset();
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        manager = UpgradeManager.getInstance();
    }

    @Test
    public void purchaseRequestOpensPlansDialogAndAttemptEndsUnpaid() throws Exception {
        // The client is built and connected, but no store answers: it never gets ready.
        assertFalse(manager.billingClient.isReady());
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults);
        UpgradeManager.getStringSetting(manager.getDiscountPlan(), "image"); // as the splash screen reads it
        manager.onSkuDetailsResponse(PremiumTestSupport.result(0), PremiumTestSupport.plans("premium", "basic"));
        activity.purchaseProduct("cast");
        Dialog dialog = manager.upgradeDialog;
        assertTrue(dialog.isShowing());
        assertEquals("Go Premium", ((TextView) dialog.findViewById(R.id.plan_title)).getText().toString());
        assertEquals("$9.99", ((TextView) dialog.findViewById(R.id.plan_price)).getText().toString());
        assertEquals(activity.getString(R.string.monthly), ((TextView) dialog.findViewById(R.id.plan_price_period)).getText().toString());

        dialog.findViewById(R.id.btn_upgrade_ok).performClick();
        PremiumTestSupport.idle();
        manager.onPurchasesUpdated(PremiumTestSupport.result(1), null); // the user cancels in Play
        assertFalse(AppUtils.isPremium(activity));
        assertTrue(AppUtils.canShowAds(activity));
        assertTrue(dialog.isShowing());
    }

    @Test
    public void premiumLockFollowsReportedPurchases() throws Exception {
        assertFalse(AppUtils.isPremium(activity));
        // A pending payment is not a purchase yet.
        manager.onPurchasesUpdated(PremiumTestSupport.result(0), List.of(PremiumTestSupport.purchase("premium", 4)));
        assertFalse(AppUtils.isPremium(activity));
        assertEquals(List.of(), manager.purchasedSkus);

        manager.onPurchasesUpdated(PremiumTestSupport.result(0), List.of(PremiumTestSupport.purchase("premium", 1)));
        assertEquals("false", SettingsRepository.getInstance(activity).dao.getValue("premium_lock"));
        assertTrue(AppUtils.isPremium(activity));
        assertFalse(AppUtils.canShowAds(activity));
        assertEquals(List.of("premium"), manager.purchasedSkus);

        // The next query finds no purchase (the subscription ended): premium is locked again.
        new UpgradeQueryCallback(manager).onQueryPurchasesResponse(PremiumTestSupport.result(0), Collections.emptyList());
        assertEquals("true", SettingsRepository.getInstance(activity).dao.getValue("premium_lock"));
        assertFalse(AppUtils.isPremium(activity));
    }

    @Test
    public void lockedSectionStaysLockedAfterFailedAdOrNoPlans() throws Exception {
        List<Boolean> answers = new ArrayList<>();
        AppUtils.showUnlockDialog(activity, answers::add);
        Dialog dialog = ShadowDialog.getLatestDialog();

        dialog.findViewById(R.id.btn_reward).performClick();
        PremiumTestSupport.idle();
        assertEquals(activity.getString(R.string.not_have_reward), ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(false), answers);
        assertNull(activity.loadingDialog);
        assertTrue(dialog.isShowing());

        // No plan details came from the store, so the purchase row answers "not unlocked" too.
        dialog.findViewById(R.id.btn_upgrade).performClick();
        assertEquals(List.of(false, false), answers);
        assertTrue(dialog.isShowing());
    }
}
