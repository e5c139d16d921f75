/*
 * Reads and writes Reminder rows through ReminderDao in AppDatabase, held by a shared instance
 * created on first use. observeExercises exposes the displayed reminders as an e_2 stream. The
 * save methods return the DAO's i.d.a chained through k and g.
 */
package app.config;

import android.content.Context;

import app.data.model.Reminder;
import app.db.dao.ReminderDao;

import com.lannera.workoutupperbody.data.room.AppDatabase;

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

    public i.d.e_2<List<Reminder>> observeExercises() {
        i.d.e_2 source = dao.observeDisplayed();
        // i.d.d0.b.a.a_4 and i.d.d0.b.b_2.a are passed as the key selector and comparer used to
        // compare each emission with the previous one.
        i.d.c0.f_2 keySelector = i.d.d0.b.a.a_4;
        // drop consecutive equal emissions
        return new i.d.d0.e.b.f_2<>(source, keySelector, i.d.d0.b.b_2.a)
                .o(i.d.g0.a.c)
                .j(i.d.y.a.a.a());
    }

    /**
     * Unlike the other repositories here, both k and g receive i.d.g0.a.c.
     */
    public i.d.a saveExercise(Reminder reminder) {
        return dao.insert(reminder)
                .k(i.d.g0.a.c)
                .g(i.d.g0.a.c);
    }

    @SuppressWarnings("UnusedReturnValue")
    public i.d.a saveExercises(Reminder... reminders) {
        // Every reminder gets a current-time stamp before the batch update. A call with no
        // arguments passes an empty array to update.
        for (Reminder model : reminders) {
            model.timestamp = System.currentTimeMillis();
        }
        return dao.update(reminders)
                .k(i.d.g0.a.c)
                .g(i.d.g0.a.c);
    }
}
