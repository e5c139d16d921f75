/*
 * Test helper: starts the app as a user would after setup (launcher SplashActivity seeds the
 * catalogue into the user database and opens MainActivity), and waits for Rx io work that posts
 * back to the main looper.
 */
package com.lannera.workoutupperbody.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lannera.workoutupperbody.ui.activities.MainActivity;
import com.lannera.workoutupperbody.ui.activities.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import app.data.prefs.AppPreferences;

final class MainScreen {
    /** The app's singletons outlive Robolectric's per-test application; each test starts afresh. */
    static final String[] SINGLETONS = {"com.lannera.workoutupperbody.data.room.AppDatabase",
            "com.lannera.workoutupperbody.data.room.AppDatabaseConst", "app.config.HistoryRepository",
            "app.config.ProgressRepository", "app.config.DailyStatsRepository", "app.config.WorkoutSyncRepository",
            "app.config.WorkoutRepository", "app.config.ExerciseRepository", "app.config.SettingsRepository",
            "app.auth.AuthManager", "app.achievement.badge.LevelManager", "app.notify2.NotificationHelper",
            "app.data.prefs.AppPreferences", "app.feedback.dialog.CastSessionHandler", "app.notify.UpgradeManager",
            "com.google.firebase.remoteconfig.FirebaseRemoteConfig", "com.google.firebase.auth.FirebaseAuth"};

    static void reset() throws Exception {
        for (String name : SINGLETONS) Class.forName(name).getField("instance").set(null, null);
        try {
            WorkManager.getInstance(app());
        } catch (IllegalStateException notYet) {
            // On a device WorkManager's initializer (declared in the manifest) runs at app start.
            WorkManager.initialize(app(), new Configuration.Builder().build());
        }
    }

    /** The main screen's controller, for a test that leaves it and comes back. */
    static ActivityController<MainActivity> controller;

    static MainActivity start() throws Exception {
        Application app = app();
        AppPreferences.getInstance(app).prefs.edit().putBoolean("setup_complete", true).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        if (!MainActivity.class.getName().equals(next[0].getComponent().getClassName())) throw new AssertionError(next[0]);
        controller = Robolectric.buildActivity(MainActivity.class, next[0]).setup();
        MainActivity main = controller.get();
        idle();
        return main;
    }

    /** Runs the main looper (delayed tasks too) and lets io threads finish, until the condition holds. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            if (condition.call()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("condition never held");
    }

    /** Moves a sliding view on as drawn frames would; true once it rests. */
    static boolean settled(View view) {
        view.computeScroll();
        return true;
    }

    static void idle() throws Exception {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Fragment> T page(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName() + " in " + parent);
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The first view of a type under a view, depth first. */
    static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the nearest view that listens for clicks around the shown text, as a tap on it would. */
    static void clickText(View root, String text) throws Exception {
        View view = find(root, text);
        if (view == null) throw new AssertionError("no " + text);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        idle();
    }

    static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Visible texts under a view, depth first. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
