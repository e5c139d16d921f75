/*
 * Declares Room queries over day_history, returned as LiveData, Flowable, Single or plain
 * lists, plus Completable insert and update.
 */
package app.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import app.data.model.DayHistory;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

@Dao
public abstract class DayHistoryDao {

  /**
   * Ascending id with LIMIT 90 keeps the 90 lowest ids in the table.
   */
  @Query("SELECT * FROM `day_history` ORDER BY id ASC LIMIT 90")
  public abstract LiveData<List<DayHistory>> observeRecent();

  /**
   * Only rows with a positive weight count; the one with the highest id is returned.
   */
  @Query("SELECT * FROM `day_history` WHERE weight > 0 ORDER BY id DESC LIMIT 1")
  public abstract Single<DayHistory> observeLatest();

  @Query("SELECT * FROM `day_history` WHERE id LIKE :id LIMIT 1")
  public abstract Single<DayHistory> observeById(long id);

  @Query("SELECT * FROM `day_history` WHERE id LIKE :id LIMIT 1")
  public abstract DayHistory findById(long id);

  /**
   * The bound includes id itself; rows with a weight of 0 or less are skipped.
   */
  @Query("SELECT * FROM `day_history` WHERE id >= :id AND weight > 0 ORDER BY id ASC")
  public abstract List<DayHistory> getRecordsFrom(long id);

  /**
   * Uses the same weight filter, walking down from id with the highest id first.
   */
  @Query("SELECT * FROM `day_history` WHERE id <= :id AND weight > 0 ORDER BY id DESC")
  public abstract List<DayHistory> getRecordsUpTo(long id);

  @Query("SELECT * FROM `day_history` WHERE calories > 0 ORDER BY id ASC LIMIT 90")
  public abstract Flowable<List<DayHistory>> observeRecentWithCalories();

  /**
   * The bound is inclusive, and results are ordered by timestamp rather than id.
   */
  @Query("SELECT * FROM `day_history` WHERE timestamp >= :timestamp ORDER BY timestamp ASC")
  public abstract List<DayHistory> getSinceTimestamp(long timestamp);

  @Update
  public abstract Completable update(DayHistory day);

  /**
   * On a conflict the existing row is replaced rather than the insert failing.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public abstract Completable insert(DayHistory day);
}
