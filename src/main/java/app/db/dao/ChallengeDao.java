/*
 * Declares Room queries over the challenge table: a Flowable of every row, one row whose id
 * matches by LIKE, and every row for a given week.
 */
package app.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import app.data.model.Challenge;

import io.reactivex.Flowable;

import java.util.List;

@Dao
public interface ChallengeDao {

  @Query("SELECT * FROM `challenge`")
  Flowable<List<Challenge>> observeAll();

  @Query("SELECT * FROM `challenge` WHERE id LIKE :id LIMIT 1")
  Challenge findById(String id);

  @Query("SELECT * FROM `challenge` WHERE week = :week")
  List<Challenge> findByWeek(int week);
}
