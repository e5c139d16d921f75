/*
 * Implements SettingDao against a RoomDatabase. updatedAt is stored in the timestamp column. All
 * calls but observeHasValue (a LiveData) run at once on the calling thread; the writes replace
 * any row with the same id, and addSettings writes its whole list in one transaction.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.model.Setting;

import java.util.List;
import java.util.concurrent.Callable;

public final class SettingDaoImpl extends SettingDao {
  /**
   * The database every query and write below runs against; the insertion adapter is tied to the
   * same instance.
   */
  public final RoomDatabase __db;

  /**
   * Built once in the constructor and shared by insert and addSettings, so both write through the
   * same INSERT OR REPLACE statement.
   */
  public final EntityInsertionAdapter<Setting> __insertionAdapterOfSetting;

  public SettingDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSetting = new EntityInsertionAdapter<Setting>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `settings` (`id`,`value`,`timestamp`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Setting value) {
        stmt.bindString(1, value.id);
        // A null value is stored as SQL NULL, which getValue then returns as null, just as it does
        // for a missing row.
        if (value.value == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.value);
        }
        stmt.bindLong(3, value.updatedAt);
      }
    };
  }

  @Override
  public String getValue(String id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT value FROM `settings` WHERE id = ? LIMIT 1", 1);
    // A null id binds NULL, and "id = NULL" matches no row in SQL, so the result is null.
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Null both when no row matched and when the matched row's value is NULL.
      return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getString(0) : null;
    } finally {
      // The cursor is closed before the statement goes back to Room's pool, on success and on
      // failure alike.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<Boolean> observeHasValue(String id, String value) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) > 0 FROM `settings` WHERE id = ? AND value = ?", 2);
    _statement.bindString(1, id);
    _statement.bindString(2, value);
    // The LiveData re-runs the Callable whenever the settings table is invalidated, so every write
    // through insert or addSettings triggers a fresh answer.
    return __db.getInvalidationTracker().createLiveData(new String[]{"settings"}, false, new Callable<Boolean>() {
      @Override
      public Boolean call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // COUNT(*) always yields exactly one row, 0 or 1 here, so the false branch comes from a
          // zero count.
          return _cursor.moveToFirst() && _cursor.getInt(0) != 0;
        } finally {
          _cursor.close();
        }
      }

      // The statement is reused for every re-query, so it is released only when the Callable
      // itself is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void insert(Setting setting) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSetting.insert(setting);
      // Without this mark, endTransaction rolls the write back, which is what happens when the
      // insert throws.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addSettings(List<Setting> settings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes through one transaction: if any row fails, none of them is stored.
      __insertionAdapterOfSetting.insert(settings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
