/*
 * Declares writes that span tables and have no DAO of their own; the database's built-in
 * reminders are inserted here, keeping any row the user already has under the same id.
 */
package app.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import app.data.model.Reminder;

import java.util.List;

@Dao
public abstract class BaseDao {

  /**
   * Returns the row id of each reminder, or -1 where a row with that id was already there.
   */
  @Insert(onConflict = OnConflictStrategy.IGNORE)
  public abstract List<Long> insertReminders(List<Reminder> reminders);
}
