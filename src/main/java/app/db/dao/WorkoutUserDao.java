/*
 * Declares the Room operations on the workout_user table, each returning an RxJava type so the
 * work runs only when subscribed.
 */
package app.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import app.data.model.WorkoutUser;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.List;

@Dao
public abstract class WorkoutUserDao {
    /**
     * insert skips an item whose key already exists, while insertAll overwrites the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract Completable insert(WorkoutUser item);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract Completable insertAll(List<WorkoutUser> items);

    @Update
    public abstract Completable update(WorkoutUser item);


    /**
     * Both loaders use the same query; the Flowable version re-emits on table changes and the
     * Maybe emits once.
     */
    @Query("SELECT * FROM `workout_user` WHERE workoutUserId IN (:ids)")
    public abstract Flowable<List<WorkoutUser>> loadByIds(String[] ids);

    @Query("SELECT * FROM `workout_user` WHERE workoutUserId IN (:ids)")
    public abstract Maybe<List<WorkoutUser>> loadByIdsSingle(String[] ids);

    @Query("DELETE from `workout_user`")
    public abstract Completable deleteAll();
}
