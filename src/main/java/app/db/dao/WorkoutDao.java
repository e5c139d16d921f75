/*
 * Declares Room access to the workout table of the content database: every row once, and one row
 * whose id matches by LIKE.
 */
package app.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import app.data.model.Workout;

import io.reactivex.Maybe;

import java.util.List;

@Dao
public interface WorkoutDao {

  @Query("SELECT * FROM `workout`")
  Maybe<List<Workout>> observeAll();

  @Query("SELECT * FROM `workout` WHERE id LIKE :id LIMIT 1")
  Workout findById(String id);
}
