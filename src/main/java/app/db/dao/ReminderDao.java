/*
 * Declares Room access to the reminder table: a lookup by id for the reminder worker, streams of
 * the displayed reminders and of the number of enabled ones, and Completable writes.
 */
package app.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import app.data.model.Reminder;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;

@Dao
public abstract class ReminderDao {

  @Query("SELECT * FROM `reminder` WHERE id = :id LIMIT 1")
  public abstract Reminder findById(int id);

  @Query("SELECT * FROM `reminder` WHERE isDisplay = 1")
  public abstract Flowable<List<Reminder>> observeDisplayed();

  @Query("SELECT COUNT(id) FROM `reminder` WHERE isEnable = 1")
  public abstract Flowable<Integer> count();

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public abstract Completable insert(Reminder reminder);

  @Update
  public abstract Completable update(Reminder... reminders);

  @Delete
  public abstract Completable delete(Reminder reminder);
}
