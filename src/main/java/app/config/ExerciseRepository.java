/*
 * Reads and writes Reminder rows through ReminderDao in AppDatabase, held by a shared instance
 * created on first use. observeReminders exposes the displayed reminders as a Flowable. The
 * save methods return the DAO's Completable chained through subscribeOn and observeOn.
 */
package app.config;

import android.content.Context;

import app.data.model.Reminder;
import app.db.dao.ReminderDao;

import com.lannera.workoutupperbody.data.room.AppDatabase;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ExerciseRepository {
    public static ExerciseRepository instance;
    public final ReminderDao dao;

    public ExerciseRepository(Context context) {
        AppDatabase appDatabase = AppDatabase.getInstance(context);
        this.dao = appDatabase.getReminderDao();
    }

    public static ExerciseRepository getInstance(Context context) {
        ExerciseRepository reminderRepo = instance;
        if (reminderRepo == null) {
            reminderRepo = new ExerciseRepository(context);
            instance = reminderRepo;
        }
        return reminderRepo;
    }

    public Flowable<List<Reminder>> observeReminders() {
        Flowable source = dao.observeDisplayed();
        // drop consecutive equal emissions
        return source.distinctUntilChanged()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unlike the other repositories here, both subscribeOn and observeOn use Schedulers.io().
     */
    public Completable saveReminder(Reminder reminder) {
        return dao.insert(reminder)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @SuppressWarnings("UnusedReturnValue")
    public Completable saveReminders(Reminder... reminders) {
        // Every reminder gets a current-time stamp before the batch update. A call with no
        // arguments passes an empty array to update.
        for (Reminder model : reminders) {
            model.timestamp = System.currentTimeMillis();
        }
        return dao.update(reminders)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }
}
