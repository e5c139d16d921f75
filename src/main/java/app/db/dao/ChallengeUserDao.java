/*
 * Declares Room access to the challenge_user table: batched replacing inserts, single-row updates,
 * a LiveData of the active row, and bulk state changes stamped with a timestamp.
 */
package app.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import app.data.model.ChallengeUser;

import io.reactivex.Completable;

import java.util.List;

@Dao
public abstract class ChallengeUserDao {

  /**
   * A row whose id is already stored is replaced.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public abstract Completable insert(List<ChallengeUser> challengeUser);

  @Update
  public abstract Completable update(ChallengeUser challengeUser);

  @Query("SELECT * FROM `challenge_user` WHERE state = 1 LIMIT 1")
  public abstract LiveData<ChallengeUser> observeActive();

  @Query("SELECT * FROM `challenge_user` WHERE id LIKE :id LIMIT 1")
  public abstract ChallengeUser findById(String id);

  /**
   * There is no WHERE clause, so every row gets the new state and timestamp; the method returns
   * the number of rows changed.
   */
  @Query("UPDATE `challenge_user` SET state = :state, timestamp = :timestamp")
  public abstract int updateStateForAll(int state, long timestamp);

  @Query("UPDATE `challenge_user` SET state = :state, timestamp = :timestamp "
      + "WHERE challengeId = :challengerId")
  public abstract Completable updateStateByChallengeId(String challengerId, int state,
      long timestamp);
}
