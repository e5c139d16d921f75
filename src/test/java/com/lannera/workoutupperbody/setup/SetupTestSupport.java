/*
 * Test helper of the setup tests: starts WorkManager as the app's startup provider would on a
 * device, forgets the app's singletons between tests (each test has a new application), waits for
 * work that Rx threads post back, moves a number picker as a finger would and finds a fragment
 * shown without a tag.
 */
package com.lannera.workoutupperbody.setup;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.NumberPicker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

final class SetupTestSupport {
    static final String[] SINGLETONS = {"app.data.prefs.AppPreferences", "com.lannera.workoutupperbody.data.room.AppDatabase",
            "com.lannera.workoutupperbody.data.room.AppDatabaseConst", "app.config.DailyStatsRepository",
            "app.config.HistoryRepository", "app.config.SettingsRepository", "app.notify.UpgradeManager",
            "app.ads.AdManager", "app.auth.AuthManager", "app.analytics.AnalyticsTracker",
            "app.feedback.dialog.TextToSpeechManager"};

    static void reset() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        try {
            WorkManager.getInstance(context);
        } catch (IllegalStateException notStarted) {
            WorkManager.initialize(context, new Configuration.Builder().build());
        }
        for (String name : SINGLETONS) {
            Class<?> type = Class.forName(name);
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers()) && field.getType() == type) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
    }

    /** Runs the main looper, a little clock time at a time, until the condition holds. */
    static void idleUntil(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            LockSupport.parkNanos(20_000_000L);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void pick(NumberPicker picker, int value) {
        int old = picker.getValue();
        picker.setValue(value);
        NumberPicker.OnValueChangeListener listener = shadowOf(picker).getOnValueChangeListener();
        if (listener != null) listener.onValueChange(picker, old, value);
    }

    static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        return null;
    }
}
