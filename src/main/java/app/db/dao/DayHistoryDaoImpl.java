/*
 * Implements the day_history queries of DayHistoryDao against a RoomDatabase. Every read maps the
 * cursor rows through readRow, which rebuilds date from epoch milliseconds and sets minutes after
 * the constructor, since the constructor has no minutes argument. Plain reads run at once on the
 * calling thread; the LiveData and Flowable reads rerun whenever day_history changes; the Singles
 * fail with EmptyResultSetException when no row matches. insert and update wait for a subscriber
 * and then write inside their own transaction.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.model.DayHistory;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every query builds a RoomSQLiteQuery, runs it through readAll to turn the rows into DayHistory
 * objects, and releases the statement at some later point. One-shot reads go through readNow,
 * which releases the statement as soon as the rows are read. The LiveData, Flowable and Single
 * reads keep their statement so they can run it again, and release it only from their callable's
 * finalize. Both write adapters fill the row through bindRow, and the update adapter adds the id
 * once more as its WHERE key. Each write is a Completable whose callable wraps a single adapter
 * call in a transaction.
 */
public final class DayHistoryDaoImpl extends DayHistoryDao {
  /**
   * Every query and write here uses this database, and its invalidation tracker triggers the
   * LiveData and Flowable reruns.
   */
  public final RoomDatabase __db;

  /**
   * INSERT OR REPLACE means that inserting a DayHistory whose id is already stored deletes the old
   * row and stores the new one, so insert also works as an upsert.
   */
  public final EntityInsertionAdapter<DayHistory> __insertionAdapterOfDayHistory;

  public final EntityDeletionOrUpdateAdapter<DayHistory> __updateAdapterOfDayHistory;

  public DayHistoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDayHistory = new EntityInsertionAdapter<DayHistory>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `day_history` (`id`,`date`,`weight`,`height`,`calories`,`exercises`,`minutes`,`timestamp`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DayHistory value) {
        bindRow(stmt, value);
      }
    };
    // UPDATE OR ABORT: if the update breaks a constraint, the statement is aborted and the error
    // comes out of handle.
    this.__updateAdapterOfDayHistory = new EntityDeletionOrUpdateAdapter<DayHistory>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `day_history` SET `id` = ?,`date` = ?,`weight` = ?,`height` = ?,`calories` = ?,`exercises` = ?,`minutes` = ?,`timestamp` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DayHistory value) {
        bindRow(stmt, value);
        // Parameter 9 is the WHERE key and repeats value.id, so an update only reaches a row that
        // already has this id.
        stmt.bindLong(9, value.id);
      }
    };
  }

  /**
   * Binds the eight columns in table order; a null date is stored as NULL.
   */
  public static void bindRow(SupportSQLiteStatement stmt, DayHistory value) {
    stmt.bindLong(1, value.id);
    // The date is stored as epoch milliseconds, so a Date 1000 ms after the epoch is stored as
    // 1000. A null date becomes NULL, and readRow turns NULL back into null.
    if (value.date == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindLong(2, value.date.getTime());
    }
    stmt.bindDouble(3, value.weight);
    stmt.bindDouble(4, value.height);
    stmt.bindDouble(5, value.calories);
    stmt.bindLong(6, value.exercises);
    stmt.bindLong(7, value.minutes);
    stmt.bindLong(8, value.timestamp);
  }

  public static DayHistory readRow(Cursor _cursor) {
    // The date index is looked up once because it is read twice, once for the NULL check and once
    // for the value. getColumnIndexOrThrow throws if the cursor lacks a column, so every query
    // passed in must select all columns, as the SELECT * queries here do.
    final int _date = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
    final DayHistory _item = new DayHistory(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
        _cursor.isNull(_date) ? null : new Date(_cursor.getLong(_date)),
        _cursor.getFloat(CursorUtil.getColumnIndexOrThrow(_cursor, "weight")),
        _cursor.getFloat(CursorUtil.getColumnIndexOrThrow(_cursor, "height")),
        _cursor.getFloat(CursorUtil.getColumnIndexOrThrow(_cursor, "calories")),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "exercises")),
        _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp")));
    _item.minutes = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "minutes"));
    return _item;
  }

  /**
   * Runs the statement once and maps every row; the statement stays acquired.
   */
  public List<DayHistory> readAll(RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<DayHistory> _result = new ArrayList<DayHistory>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(readRow(_cursor));
      }
      return _result;
    } finally {
      // The cursor is closed in finally, so it is released even when readRow throws. The statement
      // is not released here, which lets the reactive reads run it again.
      _cursor.close();
    }
  }

  /**
   * Runs the statement once on the calling thread and then releases it.
   */
  public List<DayHistory> readNow(RoomSQLiteQuery _statement) {
    // This fails fast if the blocking read is made inside a suspending (coroutine) Room
    // transaction.
    __db.assertNotSuspendingTransaction();
    try {
      return readAll(_statement);
    } finally {
      // Releasing in finally returns the statement to Room's pool even when the query fails, so
      // callers must not use it afterwards.
      _statement.release();
    }
  }

  public RoomSQLiteQuery withArg(String _sql, long arg) {
    // Acquiring with a count of 1 reserves one argument slot, which matches the single ? in each
    // query passed here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, arg);
    return _statement;
  }

  /**
   * A Single over the first row; it fails with EmptyResultSetException when there is none.
   */
  public Single<DayHistory> first(final RoomSQLiteQuery _statement) {
    // createSingle runs the callable on each subscription, so the same statement runs again on
    // every subscribe. It is released only when the callable is garbage collected, not after a
    // run.
    return RxRoom.createSingle(new Callable<DayHistory>() {
      @Override
      public DayHistory call() throws Exception {
        final List<DayHistory> _rows = readAll(_statement);
        // A Single cannot emit null, so when no row matches, throwing turns the result into an
        // error instead.
        if (_rows.isEmpty()) {
          throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
        }
        return _rows.get(0);
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<DayHistory>> observeRecent() {
    // Ascending ids with LIMIT 90 give the 90 lowest ids; for example, with ids 1 to 100 it emits
    // ids 1 to 90.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `day_history` ORDER BY id ASC LIMIT 90", 0);
    // The false flag runs the query outside a transaction. The LiveData recomputes when
    // day_history is invalidated and the LiveData has active observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"day_history"}, false, new Callable<List<DayHistory>>() {
      @Override
      public List<DayHistory> call() throws Exception {
        return readAll(_statement);
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<DayHistory> observeLatest() {
    // Rows with weight 0 or less are skipped and the highest remaining id wins; for example, id 7
    // with weight 70 and id 8 with weight 0 give id 7.
    return first(RoomSQLiteQuery.acquire("SELECT * FROM `day_history` WHERE weight > 0 ORDER BY id DESC LIMIT 1", 0));
  }

  @Override
  public Single<DayHistory> observeById(long id) {
    // LIKE compares the text forms, so a bound 12 matches only the row whose id is 12, since
    // digits hold no wildcard.
    return first(withArg("SELECT * FROM `day_history` WHERE id LIKE ? LIMIT 1", id));
  }

  /**
   * Returns null when no row has this id.
   */
  @Override
  public DayHistory findById(long id) {
    final List<DayHistory> _rows = readNow(withArg("SELECT * FROM `day_history` WHERE id LIKE ? LIMIT 1", id));
    return _rows.isEmpty() ? null : _rows.get(0);
  }

  @Override
  public List<DayHistory> getRecordsFrom(long id) {
    // Rows come back in ascending order from the given id, and days without weight are left out;
    // for example, with ids 3 to 6 and 4 given, rows 4, 5 and 6 return if each has a weight.
    return readNow(withArg("SELECT * FROM `day_history` WHERE id >= ? AND weight > 0 ORDER BY id ASC", id));
  }

  @Override
  public List<DayHistory> getRecordsUpTo(long id) {
    // Rows come back in descending order, so the nearest record at or below the id comes first;
    // for example, with ids 1 to 5 and 3 given, rows return as 3, 2, 1.
    return readNow(withArg("SELECT * FROM `day_history` WHERE id <= ? AND weight > 0 ORDER BY id DESC", id));
  }

  @Override
  public Flowable<List<DayHistory>> observeRecentWithCalories() {
    // Only days with calories above 0 are kept, and the LIMIT again picks the 90 lowest matching
    // ids.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `day_history` WHERE calories > 0 ORDER BY id ASC LIMIT 90", 0);
    return RxRoom.createFlowable(__db, false, new String[]{"day_history"}, new Callable<List<DayHistory>>() {
      @Override
      public List<DayHistory> call() throws Exception {
        return readAll(_statement);
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<DayHistory> getSinceTimestamp(long timestamp) {
    // This read filters and orders by the timestamp column instead of id and has no weight filter,
    // so it returns every row at or after the given instant.
    return readNow(withArg("SELECT * FROM `day_history` WHERE timestamp >= ? ORDER BY timestamp ASC", timestamp));
  }

  @Override
  public Completable update(final DayHistory day) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns a count of changed rows, which is ignored here. A DayHistory whose id
          // is not stored changes nothing and the Completable still completes.
          __updateAdapterOfDayHistory.handle(day);
          // Marking the transaction successful before endTransaction commits the write. If the
          // adapter throws, this line is skipped, endTransaction rolls back, and fromCallable
          // passes the exception to the subscriber.
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insert(final DayHistory day) {
    // fromCallable defers the work: nothing is written until a subscription, and each new
    // subscription writes again.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDayHistory.insert(day);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }
}
