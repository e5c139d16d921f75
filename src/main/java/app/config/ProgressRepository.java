/*
 * Shared access point for SectionHistoryDao and SectionUserDao in AppDatabase, created once and
 * reused. ExerciseMapper reads sectionUserDao to attach SectionUser rows. observeProgress returns the
 * total calories as LiveData straight from the DAO.
 */
package app.config;

import android.content.Context;

import androidx.lifecycle.LiveData;

import app.db.dao.SectionHistoryDao;
import app.db.dao.SectionUserDao;

import com.lannera.workoutupperbody.data.room.AppDatabase;

public class ProgressRepository {
    public static ProgressRepository instance;

    public final SectionHistoryDao dao;
    @SuppressWarnings({"unused", "RedundantSuppression"})
    public final Context context;
    public final SectionUserDao sectionUserDao;

    public ProgressRepository(Context context) {
        // Only the application context is kept, not the context passed in.
        this.context = context.getApplicationContext();
        AppDatabase db = AppDatabase.getInstance(context);
        dao = db.getSectionHistoryDao();
        sectionUserDao = db.getSectionUserDao();
    }

    public static ProgressRepository getInstance(Context context) {
        ProgressRepository repository = instance;
        if (repository == null) {
            repository = new ProgressRepository(context);
            instance = repository;
        }
        return repository;
    }

    public LiveData<Float> observeProgress() {
        return dao.getTotalCalories();
    }
}
