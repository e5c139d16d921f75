/*
 * Loads WorkoutUser rows from AppDatabase and their Workout definitions from AppDatabaseConst,
 * through one shared instance. observeWorkouts and loadWorkouts both query by the given ids and
 * pass the result to a mapper built with the same ids, which attaches each Workout and restores
 * the caller's order. saveWorkout writes one row back.
 */
package app.config;

import android.content.Context;

import app.data.model.WorkoutUser;
import app.db.dao.WorkoutDao;
import app.db.dao.WorkoutUserDao;

import com.lannera.workoutupperbody.data.room.AppDatabase;
import com.lannera.workoutupperbody.data.room.AppDatabaseConst;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class WorkoutRepository {
    public static WorkoutRepository instance;

    public final WorkoutUserDao workoutUserDao;
    public final WorkoutDao workoutDao;

    public WorkoutRepository(Context context) {
        AppDatabase db =  AppDatabase.getInstance(context);
        this.workoutUserDao = db.getWorkoutUserDao();
        workoutDao = AppDatabaseConst.getInstance(context).getWorkoutDao();
    }

    public static WorkoutRepository getInstance(Context context) {
        WorkoutRepository workoutRepository = instance;
        if (workoutRepository == null) {
            workoutRepository = new WorkoutRepository(context);
            instance = workoutRepository;
        }
        return workoutRepository;
    }

    /**
     * WorkoutOrderMapper drops rows whose Workout is missing, so the emitted list can be shorter
     * than ids.
     */
    public Flowable<List<WorkoutUser>> observeWorkouts(List<String> ids) {
        return this.workoutUserDao.loadByIds(ids.toArray(new String[0]))
                .map(new WorkoutOrderMapper(this, ids))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same flow as observeWorkouts, but it starts from loadByIdsSingle and uses WorkoutAttachMapper.
     */
    public Maybe<List<WorkoutUser>> loadWorkouts(List<String> ids) {
        return this.workoutUserDao.loadByIdsSingle(ids.toArray(new String[0]))
                .map(new WorkoutAttachMapper(this, ids))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * createdAt is overwritten with the current time on every save, so it holds the last write
     * time rather than the first.
     */
    public Completable saveWorkout(WorkoutUser data) {
        data.createdAt = System.currentTimeMillis();
        return workoutUserDao.update(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
