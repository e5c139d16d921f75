/*
 * Declares Room access to the settings key-value table. Every call but observeHasValue runs at
 * once on the calling thread: callers ignore any result and expect the value to be stored when the
 * call returns.
 */
package app.db.dao;

import androidx.lifecycle.LiveData;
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

  /**
   * Whether the row with this id holds exactly this value, delivered again after each change to
   * the table; false while no row has this id.
   */
  @Query("SELECT COUNT(*) > 0 FROM `settings` WHERE id = :id AND value = :value")
  public abstract LiveData<Boolean> observeHasValue(String id, String value);

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public abstract void insert(Setting setting);

  /**
   * All rows are written in one transaction.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public abstract void addSettings(List<Setting> settings);
}
