/*
 * Test-only helpers of the services tests: a fresh process state per test (the app keeps its
 * singletons in static fields, which outlive Robolectric's application), the API stand-in server
 * started on a free port with ApiClient pointed at it, and a wait that runs the main looper while
 * background work (OkHttp, WorkManager, the messaging service) posts back.
 */
package app.servicestest;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.lannera.workoutupperbody.data.room.AppDatabase;
import com.lannera.workoutupperbody.data.room.AppDatabaseConst;
import com.lannera.workoutupperbody.ui.activities.MainActivity;

import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import app.analytics.AnalyticsTracker;
import app.auth.AuthManager;
import app.config.SettingsRepository;
import app.config.SyncRepository;
import app.data.prefs.AppPreferences;
import app.network.ApiClient;
import app.push.action.PushActionRegistry;
import common.util.AppUtils;
import exampleapp.server.ApiServer;

public final class Support {
    public static ApiServer startServer() throws Exception {
        reset();
        ApiServer server = ApiServer.start(0);
        System.setProperty("api.base.url", server.url());
        return server;
    }

    public static void reset() {
        FirebaseApp.instance = null;
        FirebaseAuth.instance = null;
        FirebaseMessaging.instance = null;
        FirebaseRemoteConfig.instance = null;
        AuthManager.instance = null;
        AnalyticsTracker.instance = null;
        ApiClient.service = null;
        ApiClient.appContext = null;
        AppDatabase.instance = null;
        AppDatabaseConst.instance = null;
        SettingsRepository.instance = null;
        SyncRepository.instance = null;
        AppPreferences.instance = null;
        PushActionRegistry.instance = null;
        app.notify2.NotificationHelper.instance = null;
        AppUtils.reviewInfo = null;
        AppUtils.reviewSession = null;
        // Robolectric starts no content provider, so WorkManager's own start-up does not run:
        // it is started here with its default configuration.
        WorkManagerImpl.setDelegate(null);
        WorkManager.initialize(RuntimeEnvironment.getApplication(), new Configuration.Builder().build());
    }

    /**
     * Starts the main screen for a user who signed in before (as at a later app start) and waits
     * until the app has reported the session to the server.
     */
    public static MainActivity signedInMain(ApiServer server) throws InterruptedException {
        FirebaseAuth.getInstance().updateCurrentUser(new FirebaseUser("local-user", "Local User", "user@localhost", "password"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(10, () -> server.users.containsKey("local-user"));
        return main;
    }

    /** Runs the main looper until done holds, for at most seconds. */
    public static void waitFor(int seconds, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }
}
