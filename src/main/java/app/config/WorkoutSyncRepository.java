/*
 * Groups three DAOs behind one instance created on first use: WorkoutUserDao and SectionUserDao
 * from AppDatabase, and SectionDao from AppDatabaseConst. The section mappers read sectionDao to
 * attach Section data to SectionUser rows, and updateSection writes a SectionUser back.
 */
package app.config;

import android.content.Context;

import app.db.dao.SectionDao;
import app.db.dao.SectionUserDao;
import app.db.dao.WorkoutUserDao;

import com.lannera.workoutupperbody.data.room.AppDatabase;
import com.lannera.workoutupperbody.data.room.AppDatabaseConst;

import app.data.model.SectionUser;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WorkoutSyncRepository {
    public static WorkoutSyncRepository instance;

    public final WorkoutUserDao workoutUserDao;
    public final SectionUserDao sectionUserDao;
    public final SectionDao sectionDao;

    public WorkoutSyncRepository(Context context) {
        AppDatabase appDatabase = AppDatabase.getInstance(context);
        this.workoutUserDao = appDatabase.getWorkoutUserDao();
        this.sectionUserDao = appDatabase.getSectionUserDao();
        this.sectionDao = AppDatabaseConst.getInstance(context).getSectionDao();
    }

    public static WorkoutSyncRepository getInstance(Context context) {
        WorkoutSyncRepository workoutRepo = instance;
        if (workoutRepo == null) {
            workoutRepo = new WorkoutSyncRepository(context);
            instance = workoutRepo;
        }
        return workoutRepo;
    }

    /**
     * Stamps the row's timestamp with the current time before the update, so every saved section
     * records when it was last written. The DAO result is then chained through subscribeOn and observeOn.
     */
    public Completable updateSection(SectionUser section) {
        section.timestamp = System.currentTimeMillis();
        return sectionUserDao.updateUser(section)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
