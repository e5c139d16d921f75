/*
 * The start: the launcher activity named by the manifest copies the catalogue into the user
 * database on the first start, adds and schedules the default reminder, and opens personal setup
 * or, once setup is complete, the main screen; a second start seeds nothing again.
 */
package com.lannera.workoutupperbody.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;

import androidx.work.WorkManager;

import com.lannera.workoutupperbody.data.room.AppDatabase;
import com.lannera.workoutupperbody.data.room.AppDatabaseConst;

import app.ads.AdManager;
import app.data.model.SectionUser;
import app.data.model.WorkoutUser;
import app.data.prefs.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The app's singletons outlive a test; each test has a fresh application and files.
        AppDatabase.instance = null;
        AppDatabaseConst.instance = null;
        AppPreferences.instance = null;
        AdManager.instance = null;
    }

    /** Starts the launcher activity as the device would and returns the activity it opens next. */
    private Intent start() throws Exception {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName())
                .asSubclass(Activity.class), launcher).setup().get();
        Intent next = null;
        for (int i = 0; i < 400 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
            Thread.sleep(50);
        }
        assertNotNull("no next screen", next);
        assertEquals(true, splash.isFinishing());
        return next;
    }

    private int count(String table) {
        try (Cursor cursor = AppDatabase.getInstance(app).query("SELECT COUNT(*) FROM " + table, null)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    private List<String> workoutsOfSection(String id) {
        AppDatabase db = AppDatabase.getInstance(app);
        SectionUser section = db.getSectionUserDao().getUserById(id);
        List<String> ids = new ArrayList<>();
        for (String workoutUserId : section.workoutIds) {
            List<WorkoutUser> rows = db.getWorkoutUserDao().loadByIdsSingle(new String[]{workoutUserId}).blockingGet();
            assertEquals(workoutUserId, 1, rows.size());
            ids.add(rows.get(0).userId);
        }
        return ids;
    }

    @Test
    public void firstStartSeedsTheUserDatabaseAndOpensPersonalSetup() throws Exception {
        Intent next = start();

        assertEquals(SplashActivity.class.getName(),
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent().getClassName());
        assertEquals(PersonalSetupActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(17, count("section_user"));
        assertEquals(146, count("workout_user"));
        assertEquals(28, count("challenge_user"));
        // Each section user lists its own workout copies, one per catalogue entry, repeats included.
        assertEquals(Arrays.asList("1", "2", "16", "7", "4", "16", "7", "4", "15"), workoutsOfSection("1"));
        // Only the catalogue's active day starts active.
        assertEquals(1, count("challenge_user WHERE state = 1 AND id = '1'"));
        assertEquals(1, count("challenge_user WHERE state = 1"));
        assertNotNull(AppDatabase.getInstance(app).getReminderDao().findById(1));
        assertFalse(WorkManager.getInstance(app).getWorkInfosByTag("TAG_1").get().isEmpty());
        // The remote settings went on to start the ad SDK, which asked for a rewarded ad.
        assertNotNull(AdManager.instance.rewardedAd);
    }

    @Test
    public void secondStartSeedsNothingAndOpensMainOnceSetupIsComplete() throws Exception {
        assertEquals(PersonalSetupActivity.class.getName(), start().getComponent().getClassName());
        List<String> firstCopies = AppDatabase.getInstance(app).getSectionUserDao().getUserById("1").workoutIds;

        AppPreferences.getInstance(app).prefs.edit().putBoolean("setup_complete", true).commit();
        Intent next = start();

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(17, count("section_user"));
        assertEquals(146, count("workout_user"));
        assertEquals(28, count("challenge_user"));
        assertEquals(1, count("reminder"));
        assertEquals(firstCopies, AppDatabase.getInstance(app).getSectionUserDao().getUserById("1").workoutIds);
    }
}
