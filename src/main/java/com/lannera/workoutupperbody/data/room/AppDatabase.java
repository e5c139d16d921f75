/*
 * The user database, version 11: the user's own copies of sections, workouts and challenge days,
 * day and section history, reminders and settings (AppDatabase_Impl holds the schema). getInstance
 * opens one shared instance that may be queried on the main thread. loadItems starts the first-run
 * seeding that copies the catalogue of AppDatabaseConst into it, and addDefaultReminders stores the
 * built-in reminder.
 */
package com.lannera.workoutupperbody.data.room;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.lannera.workoutupperbody.R;

import app.converter.section.LoadExercisesConsumer;
import app.converter.section.SplashErrorConsumer;
import app.data.model.Reminder;
import app.db.dao.BaseDao;
import app.db.dao.ChallengeUserDao;
import app.db.dao.DayHistoryDao;
import app.db.dao.ReminderDao;
import app.db.dao.SectionHistoryDao;
import app.db.dao.SectionUserDao;
import app.db.dao.SettingDao;
import app.db.dao.WorkoutUserDao;
import app.ui.base.BaseActivity;

import io.reactivex.schedulers.Schedulers;

import java.util.Collections;

import listener.ChangeListener;

public abstract class AppDatabase extends RoomDatabase {
    /**
     * No file of schema 10 was ever written by this app, so there is nothing to move.
     */
    public static final Migration MIGRATION = new Migration(10, 11) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
        }
    };

    public static AppDatabase instance;

    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "user.db")
                    .addMigrations(MIGRATION)
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }

    public abstract SectionUserDao getSectionUserDao();

    public abstract WorkoutUserDao getWorkoutUserDao();

    public abstract DayHistoryDao getDayHistoryDao();

    public abstract ReminderDao getReminderDao();

    public abstract ChallengeUserDao getChallengeUserDao();

    public abstract SectionHistoryDao getSectionHistoryDao();

    public abstract SettingDao getSettingsDao();

    public abstract BaseDao getBaseDao();

    /**
     * Loads every catalogue workout and hands the list to LoadExercisesConsumer, which goes on
     * through the sections and challenge days and tells the view when the copies are stored.
     */
    public static void loadItems(BaseActivity activity, ChangeListener view) {
        activity.disposables.add(AppDatabaseConst.getInstance(activity).getWorkoutDao().observeAll()
                .subscribeOn(Schedulers.single())
                .subscribe(new LoadExercisesConsumer(activity, view), new SplashErrorConsumer(view)));
    }

    /**
     * Stores the built-in daily reminder (19:00, every day) and schedules it, unless a reminder
     * with its id is already stored.
     */
    public static void addDefaultReminders(BaseActivity activity) {
        Reminder reminder = new Reminder(1, activity.getString(R.string.title_notify), 19, 0,
                new boolean[]{true, true, true, true, true, true, true}, true, true, true, System.currentTimeMillis());
        if (getInstance(activity).getBaseDao().insertReminders(Collections.singletonList(reminder)).get(0) != -1) {
            reminder.scheduleAlarm(activity);
        }
    }
}
