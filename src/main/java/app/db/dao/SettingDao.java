/*
 * Declares Room access to the settings key-value table. Every call runs at once on the calling
 * thread: callers ignore any result and expect the value to be stored when the call returns.
 */
package app.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.data.model.Setting;

import java.util.List;

@Dao
public abstract class SettingDao {

  /**
   * Returns null when no row has this id.
   */
  @Query("SELECT value FROM `settings` WHERE id = :id LIMIT 1")
  public abstract String getValue(String id);

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public abstract void insert(Setting setting);

  /**
   * All rows are written in one transaction.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public abstract void addSettings(List<Setting> settings);
}
