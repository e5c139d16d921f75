/*
 * Implements ReminderDao against a RoomDatabase. minutes is stored in mins, repeatDays in repeats
 * as a JSON array through MapTypeConverters, and enabled, admin and display in isEnable, isAdmin
 * and isDisplay as 1/0. findById reads at once on the calling thread, the Flowables rerun whenever
 * reminder changes, and the writes wait for a subscriber and then run in their own transaction.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converter.section.MapTypeConverters;
import app.data.model.Reminder;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * All reads share readAll, which maps each selected row to a Reminder. It turns repeats back into
 * repeatDays through the same static converter that bindRow uses to write them. findById releases
 * its statement right after the read, while the two Flowables keep theirs for reruns and release
 * them from the callable's finalize. Insert, update and delete each wrap one adapter call in a
 * Completable whose callable runs it inside a transaction. The insert and update adapters share
 * bindRow; the delete adapter binds only the id.
 */
public final class ReminderDaoImpl extends ReminderDao {
  /**
   * The converter is static so that one instance serves both the DAO instances and the static
   * bindRow.
   */
  public static final MapTypeConverters __mapTypeConverters = new MapTypeConverters();

  public final RoomDatabase __db;

  /**
   * INSERT OR REPLACE means a reminder whose id is already stored replaces that row. RowInserters,
   * by contrast, skips such rows.
   */
  public final EntityInsertionAdapter<Reminder> __insertionAdapterOfReminder;

  public final EntityDeletionOrUpdateAdapter<Reminder> __updateAdapterOfReminder;

  public final EntityDeletionOrUpdateAdapter<Reminder> __deletionAdapterOfReminder;

  public ReminderDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReminder = new EntityInsertionAdapter<Reminder>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `reminder` (`id`,`title`,`hours`,`mins`,`repeats`,`isEnable`,`isAdmin`,`isDisplay`,`timestamp`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Reminder value) {
        bindRow(stmt, value);
      }
    };
    this.__updateAdapterOfReminder = new EntityDeletionOrUpdateAdapter<Reminder>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `reminder` SET `id` = ?,`title` = ?,`hours` = ?,`mins` = ?,`repeats` = ?,`isEnable` = ?,`isAdmin` = ?,`isDisplay` = ?,`timestamp` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Reminder value) {
        bindRow(stmt, value);
        // Parameter 10 is the WHERE key. Every other column, title and repeats included, is
        // overwritten with the object's values.
        stmt.bindLong(10, value.id);
      }
    };
    this.__deletionAdapterOfReminder = new EntityDeletionOrUpdateAdapter<Reminder>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `reminder` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Reminder value) {
        // Deletion reads only the id; the rest of the Reminder is ignored.
        stmt.bindLong(1, value.id);
      }
    };
  }

  /**
   * Binds the nine columns in table order; RowInserters uses it too.
   */
  public static void bindRow(SupportSQLiteStatement stmt, Reminder value) {
    stmt.bindLong(1, value.id);
    if (value.title == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.title);
    }
    stmt.bindLong(3, value.hours);
    stmt.bindLong(4, value.minutes);
    // repeatDays is converted to a string, and a null result is stored as NULL rather than as
    // text.
    final String _repeats = __mapTypeConverters.booleanArrayToString(value.repeatDays);
    if (_repeats == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, _repeats);
    }
    // The booleans become 1 or 0, which is what the isDisplay = 1 and isEnable = 1 filters compare
    // against.
    stmt.bindLong(6, value.enabled ? 1 : 0);
    stmt.bindLong(7, value.admin ? 1 : 0);
    stmt.bindLong(8, value.display ? 1 : 0);
    stmt.bindLong(9, value.timestamp);
  }

  /**
   * Runs the statement once and maps every row; the statement stays acquired.
   */
  public List<Reminder> readAll(RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The title and repeats indexes are looked up once because each column is read twice, once
      // for the NULL check and once for the value.
      final int _title = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _repeats = CursorUtil.getColumnIndexOrThrow(_cursor, "repeats");
      final List<Reminder> _result = new ArrayList<Reminder>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Any non-zero flag reads back as true. Columns are looked up by name, so a query must
        // select all of them or getColumnIndexOrThrow throws.
        _result.add(new Reminder(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
            _cursor.isNull(_title) ? null : _cursor.getString(_title),
            _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "hours")),
            _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "mins")),
            __mapTypeConverters.stringToBooleanArray(_cursor.isNull(_repeats) ? null : _cursor.getString(_repeats)),
            _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isEnable")) != 0,
            _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin")) != 0,
            _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isDisplay")) != 0,
            _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp"))));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Returns null when no reminder has this id.
   */
  @Override
  public Reminder findById(int id) {
    // The int id is bound as a long and compared with = rather than LIKE.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `reminder` WHERE id = ? LIMIT 1", 1);
    _statement.bindLong(1, id);
    __db.assertNotSuspendingTransaction();
    try {
      final List<Reminder> _rows = readAll(_statement);
      return _rows.isEmpty() ? null : _rows.get(0);
    } finally {
      _statement.release();
    }
  }

  @Override
  public Flowable<List<Reminder>> observeDisplayed() {
    // The query has no ORDER BY, so the list order is whatever SQLite returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `reminder` WHERE isDisplay = 1", 0);
    return RxRoom.createFlowable(__db, false, new String[]{"reminder"}, new Callable<List<Reminder>>() {
      @Override
      public List<Reminder> call() throws Exception {
        return readAll(_statement);
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<Integer> count() {
    // This counts enabled reminders whether they are displayed or not; for example, rows with
    // isEnable 1, 0, 1 emit 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM `reminder` WHERE isEnable = 1", 0);
    return RxRoom.createFlowable(__db, false, new String[]{"reminder"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // COUNT always yields one row, so the 0 fallback only covers a cursor with no first row.
          return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Completable insert(final Reminder reminder) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfReminder.insert(reminder);
          // The insert is committed only if it returns normally. An exception skips this line,
          // endTransaction rolls back, and the Completable signals an error.
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable update(final Reminder... reminders) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple updates each element by its own id within this one transaction, so an
          // exception rolls back every element. An empty array writes nothing.
          __updateAdapterOfReminder.handleMultiple(reminders);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable delete(final Reminder reminder) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // A reminder whose id is not stored deletes nothing and the Completable still completes.
          __deletionAdapterOfReminder.handle(reminder);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }
}
