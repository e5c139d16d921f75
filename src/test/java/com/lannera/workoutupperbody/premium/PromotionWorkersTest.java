/*
 * Background premium work: declining the upgrade enqueues the discount offer; LockPremiumWorker
 * then grants a two-day promotion and the promotion reminder notifies at once; reminders and
 * offers are only for users who are not premium.
 */
package com.lannera.workoutupperbody.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.lannera.workoutupperbody.R;
import com.lannera.workoutupperbody.enhancement.billing.LockPremiumWorker;
import com.lannera.workoutupperbody.enhancement.billing.ReminderWorker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.List;

import app.config.SettingsRepository;
import app.data.model.Setting;
import app.notify.UpgradeManager;
import app.ui.base.BaseActivity;

/**
 * Drives the discount promotion through WorkManager, set up on a fresh single-thread executor, and
 * reads notifications from the shadow NotificationManager. Cancelling the plans dialog enqueues
 * unique work named "lock_premium". Running LockPremiumWorker then makes the promotion active,
 * stores "basic" as PROMOTION_PRODUCT, leaves premium_lock at "true" and posts the first promotion
 * reminder. A later plans response shows the dialog with the compare price and countdown. The
 * second test runs ReminderWorker with input and checks its title and text, then sets premium_lock
 * to "false" and finds that neither worker notifies or starts a promotion.
 */
@RunWith(RobolectricTestRunner.class)
public class PromotionWorkersTest {
    BaseActivity activity;
    UpgradeManager manager;
    WorkManager workManager;
    ShadowNotificationManager notifications;

    @Before
    public void setUp() throws Exception {
        PremiumTestSupport.reset();
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        manager = UpgradeManager.getInstance();
        // WorkManager is reinitialised after the activity exists, on this test's application
        // context, because its static instances outlive Robolectric's per-test application.
        workManager = PremiumTestSupport.freshWorkManager(activity.getApplicationContext());
        notifications = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @Test
    public void declinedUpgradeLeadsToDiscountOfferAndReminder() throws Exception {
        // Plans for premium and basic are reported with response code 0 before the purchase
        // request opens the dialog, so the dialog has plans to offer.
        manager.onSkuDetailsResponse(PremiumTestSupport.result(0), PremiumTestSupport.plans("premium", "basic"));
        activity.purchaseProduct("settings");
        manager.upgradeDialog.findViewById(R.id.btn_upgrade_cancel).performClick();
        // Only the enqueued state of the unique offer is checked; the test runs its own
        // LockPremiumWorker request below instead of waiting for the enqueued one.
        List<WorkInfo> offer = workManager.getWorkInfosForUniqueWork("lock_premium").get();
        assertEquals(WorkInfo.State.ENQUEUED, offer.get(0).getState());

        // A day later the offer's worker runs.
        PremiumTestSupport.run(workManager, OneTimeWorkRequest.from(LockPremiumWorker.class));
        // The promotion picks "basic" while premium_lock stays "true", so the promotion does not
        // count as premium.
        assertTrue(manager.isPromotionActive(activity));
        assertEquals("basic", activity.getSharedPreferences("PROFILE", Context.MODE_PRIVATE).getString("PROMOTION_PRODUCT", null));
        assertEquals("true", SettingsRepository.getInstance(activity).dao.getValue("premium_lock"));
        // The reminder is posted asynchronously; idleUntil polls up to 200 times with 20 ms
        // sleeps, about four seconds, then runs the looper once more.
        PremiumTestSupport.idleUntil(() -> notifications.size() > 0);
        Notification reminder = notifications.getAllNotifications().get(0);
        assertEquals(activity.getString(R.string.promotion_reminder_title_first), reminder.extras.getString(Notification.EXTRA_TITLE));

        // Back in the app, the plans' details arrive and the discounted plan is offered.
        Thread.sleep(5);
        // No purchase request precedes this response; the dialog is shown by the response itself
        // while the promotion is active.
        manager.onSkuDetailsResponse(PremiumTestSupport.result(0), PremiumTestSupport.plans("premium", "basic"));
        assertTrue(manager.upgradeDialog.isShowing());
        // Both the compare price and the countdown are visible only in the discounted layout
        // checked here.
        assertEquals(View.VISIBLE, manager.upgradeDialog.findViewById(R.id.plan_price_compare).getVisibility());
        assertEquals(View.VISIBLE, manager.upgradeDialog.findViewById(R.id.plan_countdown).getVisibility());
    }

    @Test
    public void remindersAndOffersOnlyForUsersWhoAreNotPremium() throws Exception {
        // The title is built from hourRemain, so 6 gives "Only 6 hours left for your offer", and
        // reason becomes the notification text.
        OneTimeWorkRequest lastHours = new OneTimeWorkRequest.Builder(ReminderWorker.class).setInputData(new Data.Builder()
                .putInt("state", 2).putInt("hourRemain", 6).putString("reason", "Summer offer").build()).build();
        // run enqueues the request and polls its WorkInfo up to 250 times at 20 ms, idling the
        // main looper between polls.
        PremiumTestSupport.run(workManager, lastHours);
        Notification reminder = notifications.getAllNotifications().get(0);
        assertEquals("Only 6 hours left for your offer", reminder.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Summer offer", reminder.extras.getString(Notification.EXTRA_TEXT));
        ((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();

        // premium_lock is written straight into the settings table as "false" to mark a purchase
        // made earlier.
        SettingsRepository.getInstance(activity).dao.insert(new Setting("premium_lock", "false")); // bought earlier
        // Three runs with premium_lock "false": a reminder without input, a reminder reusing
        // lastHours' input from its WorkSpec, and the offer worker.
        PremiumTestSupport.run(workManager, OneTimeWorkRequest.from(ReminderWorker.class));
        PremiumTestSupport.run(workManager, new OneTimeWorkRequest.Builder(ReminderWorker.class).setInputData(lastHours.getWorkSpec().input).build());
        PremiumTestSupport.run(workManager, OneTimeWorkRequest.from(LockPremiumWorker.class));
        // The earlier reminder was cancelled, so zero notifications means none of the three runs
        // posted one.
        assertEquals(0, notifications.size());
        assertFalse(manager.isPromotionActive(activity));
        // The offer worker also left premium_lock at "false" instead of locking it again.
        assertEquals("false", SettingsRepository.getInstance(activity).dao.getValue("premium_lock"));
    }
}
