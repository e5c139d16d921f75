/*
 * Test helper of the premium tests: forgets the app's shared instances between tests (each test
 * gets a fresh application), runs the main looper until a condition holds, and gives the answers
 * the Play Store would give (no store runs here, so only tests make them).
 */
package com.lannera.workoutupperbody.premium;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkManagerImpl;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.lannera.workoutupperbody.data.room.AppDatabase;
import com.lannera.workoutupperbody.data.room.AppDatabaseConst;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

final class PremiumTestSupport {
    static void reset() {
        if (AppDatabase.instance != null) AppDatabase.instance.close();
        if (AppDatabaseConst.instance != null) AppDatabaseConst.instance.close();
        AppDatabase.instance = null;
        AppDatabaseConst.instance = null;
        app.config.SettingsRepository.instance = null;
        app.data.prefs.AppPreferences.instance = null;
        app.analytics.AnalyticsTracker.instance = null;
        app.notify.UpgradeManager.instance = null;
        app.notify.UpgradeManager.settingsCache = null;
        app.notify.UpgradeManager.settingsPlan = null;
        app.ads.AdManager.instance = null;
        app.feedback.dialog.CastSessionHandler.instance = null;
        app.feedback.dialog.BackgroundMusicPlayer.instance = null;
        com.google.android.gms.cast.framework.CastContext.instance = null;
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.instance = null;
    }

    /** WorkManager for this test's application (the manifest's initializer does not run here). */
    static WorkManager freshWorkManager(Context context) throws Exception {
        for (String name : new String[] {"sDelegatedInstance", "sDefaultInstance"}) {
            Field field = WorkManagerImpl.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        WorkManager.initialize(context, new Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build());
        return WorkManager.getInstance(context);
    }

    /** Enqueues the work and waits until it has run. */
    static WorkInfo run(WorkManager workManager, WorkRequest request) throws Exception {
        workManager.enqueue(request).getResult().get();
        WorkInfo info = workManager.getWorkInfoById(request.getId()).get();
        for (int i = 0; i < 250 && !info.getState().isFinished(); i++) {
            idle(); // WorkManager starts workers from the main thread
            Thread.sleep(20);
            info = workManager.getWorkInfoById(request.getId()).get();
        }
        return info;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    /** The plans' details as Play lists them: a monthly subscription at $9.99 per plan id. */
    static List<SkuDetails> plans(String... ids) throws Exception {
        List<SkuDetails> list = new ArrayList<>();
        for (String id : ids) {
            list.add(new SkuDetails("{\"productId\":\"" + id + "\",\"type\":\"subs\",\"price\":\"$9.99\","
                    + "\"subscriptionPeriod\":\"P1M\",\"freeTrialPeriod\":\"P7D\"}"));
        }
        return list;
    }

    /** A subscription to the plan as Play reports it: bought (state 1) or pending (state 4), acknowledged. */
    static Purchase purchase(String plan, int state) throws Exception {
        return new Purchase("{\"productId\":\"" + plan + "\",\"purchaseToken\":\"token-1\",\"purchaseState\":" + state + ","
                + "\"acknowledged\":true}", "signature");
    }
}
