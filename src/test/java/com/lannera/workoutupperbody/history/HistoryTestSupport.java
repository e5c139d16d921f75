/*
 * Shared steps of the history-slice tests: fresh database and repository singletons for each test,
 * waiting for work the app does on Rx io threads, WorkManager started the way the manifest would,
 * and workouts stored the way the run screen stores them.
 */
package com.lannera.workoutupperbody.history;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.lannera.workoutupperbody.data.room.AppDatabase;
import com.lannera.workoutupperbody.data.room.AppDatabaseConst;

import app.achievement.badge.LevelManager;
import app.config.DailyStatsRepository;
import app.config.ExerciseRepository;
import app.config.HistoryRepository;
import app.config.ProgressRepository;
import app.data.model.Challenge;
import app.data.model.ChallengeUser;
import app.data.model.DayHistory;
import app.data.model.SectionHistory;
import app.data.model.SectionUser;
import app.data.prefs.AppPreferences;
import app.notify2.NotificationHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

final class HistoryTestSupport {
    /**
     * Closes any open database before dropping the reference, because once the field is nulled the
     * old connection can no longer be reached to close it. Every singleton is then nulled so the
     * next getInstance call builds a fresh one and no rows, preferences or cached repositories
     * leak from one test into the next.
     */
    static void reset() {
        if (AppDatabase.instance != null) AppDatabase.instance.close();
        if (AppDatabaseConst.instance != null) AppDatabaseConst.instance.close();
        AppDatabase.instance = null;
        AppDatabaseConst.instance = null;
        ProgressRepository.instance = null;
        DailyStatsRepository.instance = null;
        ExerciseRepository.instance = null;
        HistoryRepository.instance = null;
        AppPreferences.instance = null;
        LevelManager.instance = null;
        NotificationHelper.instance = null;
    }

    /**
     * Polls up to 250 times with a 20 ms sleep, about five seconds in all, and drains the main
     * looper on each round so callbacks posted from io threads get to run. It does not fail when
     * time runs out; it just returns, and the caller's own assertion reports the failure.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The final drain runs callbacks queued after the condition became true, so views reflect
        // the latest value before the caller asserts.
        shadowOf(getMainLooper()).idle();
    }

    /**
     * getInstance throws IllegalStateException until WorkManager has been initialized. In that
     * case it is initialized once with a single-thread executor, and later calls in the same
     * process take the first branch.
     */
    static WorkManager workManager(Context context) {
        try {
            return WorkManager.getInstance(context);
        } catch (IllegalStateException notStarted) {
            WorkManager.initialize(context, new Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build());
            return WorkManager.getInstance(context);
        }
    }

    /**
     * Gets the work tagged "TAG_" plus the id (reminder 3 gives "TAG_3") and keeps only items
     * still ENQUEUED. Finished, cancelled and running work is dropped. get() blocks until the
     * future resolves.
     */
    static List<WorkInfo> enqueued(Context context, int reminderId) throws Exception {
        List<WorkInfo> enqueued = new ArrayList<>();
        for (WorkInfo info : workManager(context).getWorkInfosByTag("TAG_" + reminderId).get()) {
            if (info.getState() == WorkInfo.State.ENQUEUED) enqueued.add(info);
        }
        return enqueued;
    }

    /** As WorkoutSaveConsumer and WorkoutSaveTask do at the end of a run. */
    static void saveWorkout(Context context, Calendar when, String sectionId, float calories, int seconds) {
        // Each write uses blockingAwait, so the rows exist before this method returns and callers
        // can read them at once.
        ProgressRepository.getInstance(context).sectionUserDao.insertUser(new SectionUser(sectionId)).blockingAwait();
        SectionHistory history = new SectionHistory();
        // The id is the timestamp in milliseconds, so two saves at the same instant share an id.
        history.id = when.getTimeInMillis();
        // Cloned so that a later change to the caller's Calendar does not change the stored
        // history.
        history.calendar = (Calendar) when.clone();
        history.title = "Workout " + sectionId;
        history.totalTime = seconds;
        history.calories = calories;
        history.sectionId = sectionId;
        history.thumb = "thumb.png";
        ProgressRepository.getInstance(context).dao.insertHistory(history).blockingAwait();
        DayHistory day = new DayHistory(when);
        day.calories = calories;
        day.exercises = 5;
        // Integer division: 90 seconds gives 1 minute, and 59 seconds gives 0.
        day.minutes = seconds / 60;
        DailyStatsRepository.getInstance(context).dao.insert(day).blockingAwait();
    }

    /** The challenge days as the launch copies them, day doneDays + 1 the active one. */
    static void startChallengeAt(Context context, int doneDays) {
        List<ChallengeUser> users = new ArrayList<>();
        for (Challenge challenge : AppDatabaseConst.getInstance(context).getChallengeDao().observeAll().blockingFirst()) {
            // Days up to doneDays get state 2, the next day gets 1, and the rest get 0. For
            // example, doneDays 3 gives days 1 to 3 state 2, day 4 state 1, and day 5 onward state
            // 0.
            int state = challenge.id <= doneDays ? 2 : challenge.id == doneDays + 1 ? 1 : 0;
            // The challenge id serves as both string ids, and every row is stamped with the
            // current time.
            users.add(new ChallengeUser(String.valueOf(challenge.id), String.valueOf(challenge.id), state, System.currentTimeMillis()));
        }
        // All rows go in one insert that is awaited, so the challenge state is complete before the
        // test starts any screen.
        HistoryRepository.getInstance(context).challengeUserDao.insert(users).blockingAwait();
    }
}
