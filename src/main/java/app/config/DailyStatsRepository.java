/*
 * Keeps one DayHistory row per day through DayHistoryDao. saveCaloriesOn finds the row for the day
 * key from AppUtils.getDayTimestamp. It then either inserts a new row or updates the existing one,
 * through insertDay or updateDay, which chain the DAO result through subscribeOn and observeOn.
 */
package app.config;

import android.content.Context;

import app.data.model.DayHistory;
import app.db.dao.DayHistoryDao;

import com.lannera.workoutupperbody.data.room.AppDatabase;

import common.util.AppUtils;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;

public class DailyStatsRepository {
    public static DailyStatsRepository instance;
    public final DayHistoryDao dao;

    public DailyStatsRepository(Context context) {
        AppDatabase db = AppDatabase.getInstance(context);
        dao = db.getDayHistoryDao();
        context.getApplicationContext();
    }

    public static DailyStatsRepository getInstance(Context context) {
        DailyStatsRepository repository = instance;
        if (repository == null) {
            repository = new DailyStatsRepository(context);
            instance = repository;
        }
        return repository;
    }

    public Completable insertDay(DayHistory DayHistory) {
        return dao.insert(DayHistory)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * updateDay stamps timestamp with the current time before writing. insertDay keeps whatever
     * timestamp the DayHistory constructor set.
     */
    public Completable updateDay(DayHistory DayHistory) {
        DayHistory.timestamp = System.currentTimeMillis();
        return dao.update(DayHistory)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @SuppressWarnings("UnusedReturnValue")
    public Completable saveCalories(float weight) {
        return saveCaloriesOn(weight, Calendar.getInstance());
    }

    /**
     * The value goes into the day row's weight field. Because the lookup is by day key, repeated
     * calls on one day update a single row instead of adding more.
     */
    public Completable saveCaloriesOn(float weight, Calendar date) {
        long timestamp = AppUtils.getDayTimestamp(date);
        DayHistory DayHistory = dao.findById(timestamp);
        if (DayHistory == null) {
            DayHistory = new DayHistory(date);
            DayHistory.weight = weight;
            return insertDay(DayHistory);
        }
        DayHistory.weight = weight;
        return updateDay(DayHistory);
    }
}
