/*
 * Implements the section_user operations of SectionUserDao against a RoomDatabase. startTime is
 * stored in unlockTime, workoutIds in workoutsId as JSON through ListTypeConverters, updated as
 * nullable epoch milliseconds and isFavorite as 1/0. The writes wait for a subscriber and then run
 * in their own transaction; the Flowables rerun whenever section_user changes, and getUserById
 * and countUsers read at once on the calling thread.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converter.section.ListTypeConverters;
import app.data.model.SectionUser;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * All reads share readAll, which maps each row into a SectionUser using the same instance
 * converter that bindRow uses to write workoutsId. Statements come from byId, from the IN list
 * built in getUsersByIds, or from a fixed query. observe wraps any of these in a Flowable that
 * keeps the statement and releases it from finalize. getUserById and countUsers release their
 * statements as soon as they have read them. The insert and update adapters share bindRow, and the
 * update adds the id again as its WHERE key.
 */
public final class SectionUserDaoImpl extends SectionUserDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<SectionUser> __insertionAdapterOfSectionUser;

  public final EntityDeletionOrUpdateAdapter<SectionUser> __updateAdapterOfSectionUser;

  /**
   * The converter is an instance field, not a static one, which is why bindRow is an instance
   * method as well.
   */
  public final ListTypeConverters __listTypeConverters = new ListTypeConverters();

  public SectionUserDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means inserting a SectionUser with a stored id replaces every column of
    // that row, including isFavorite.
    this.__insertionAdapterOfSectionUser = new EntityInsertionAdapter<SectionUser>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `section_user` (`id`,`isFavorite`,`status`,`unlockTime`,`updated`,`timestamp`,`workoutsId`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SectionUser value) {
        bindRow(stmt, value);
      }
    };
    this.__updateAdapterOfSectionUser = new EntityDeletionOrUpdateAdapter<SectionUser>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `section_user` SET `id` = ?,`isFavorite` = ?,`status` = ?,`unlockTime` = ?,`updated` = ?,`timestamp` = ?,`workoutsId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SectionUser value) {
        bindRow(stmt, value);
        // Parameter 8 is the WHERE key and repeats value.id, so an id that is not stored updates
        // nothing.
        stmt.bindString(8, value.id);
      }
    };
  }

  /**
   * Binds the seven columns in table order.
   */
  public void bindRow(SupportSQLiteStatement stmt, SectionUser value) {
    // The id is bound with bindString and, unlike updated and workoutsId, has no NULL branch, so
    // it is expected to be non-null.
    stmt.bindString(1, value.id);
    stmt.bindLong(2, value.isFavorite ? 1 : 0);
    stmt.bindLong(3, value.status);
    // startTime is written to the unlockTime column, and readAll reads unlockTime back into the
    // same constructor slot.
    stmt.bindLong(4, value.startTime);
    if (value.updated == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindLong(5, value.updated.getTime());
    }
    stmt.bindLong(6, value.timestamp);
    // When the converter returns null, workoutsId is stored as NULL.
    final String _workoutsId = __listTypeConverters.listToString(value.workoutIds);
    if (_workoutsId == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, _workoutsId);
    }
  }

  /**
   * Runs the statement once and maps every row; the statement stays acquired.
   */
  public List<SectionUser> readAll(RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The updated and workoutsId indexes are looked up once because each column is read twice,
      // once for the NULL check and once for the value.
      final int _updated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
      final int _workoutsId = CursorUtil.getColumnIndexOrThrow(_cursor, "workoutsId");
      final List<SectionUser> _result = new ArrayList<SectionUser>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // The constructor arguments follow a different order from the table: updated and
        // workoutsId come before timestamp.
        _result.add(new SectionUser(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
            _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite")) != 0,
            _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "status")),
            _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "unlockTime")),
            _cursor.isNull(_updated) ? null : new Date(_cursor.getLong(_updated)),
            __listTypeConverters.stringToList(_cursor.isNull(_workoutsId) ? null : _cursor.getString(_workoutsId)),
            _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp"))));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * A Flowable that reruns the statement whenever section_user changes.
   */
  public Flowable<List<SectionUser>> observe(final RoomSQLiteQuery _statement) {
    // The same statement is rerun on every change to section_user and is released only when the
    // callable is garbage collected.
    return RxRoom.createFlowable(__db, false, new String[]{"section_user"}, new Callable<List<SectionUser>>() {
      @Override
      public List<SectionUser> call() throws Exception {
        return readAll(_statement);
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  public RoomSQLiteQuery byId(String id) {
    // Because the match uses LIKE, a % or _ in the id acts as a wildcard and ASCII letters match
    // regardless of case, so "abc" also matches "ABC". LIMIT 1 keeps the first match.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `section_user` WHERE id LIKE ? LIMIT 1", 1);
    // A null id binds NULL, and LIKE NULL never matches, so the lookup finds no row.
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    return _statement;
  }

  @Override
  public Completable insertUser(final SectionUser sectionUser) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSectionUser.insert(sectionUser);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable updateUser(final SectionUser sectionUser) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // handle on an id that is not stored changes nothing and the Completable still
          // completes. A constraint conflict aborts the statement and the transaction rolls back.
          __updateAdapterOfSectionUser.handle(sectionUser);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Emits the first matching row each time section_user changes; nothing is emitted while no row
   * matches.
   */
  @Override
  public Flowable<SectionUser> observeUserById(String id) {
    final RoomSQLiteQuery _statement = byId(id);
    return RxRoom.createFlowable(__db, false, new String[]{"section_user"}, new Callable<SectionUser>() {
      @Override
      public SectionUser call() throws Exception {
        final List<SectionUser> _rows = readAll(_statement);
        return _rows.isEmpty() ? null : _rows.get(0);
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public SectionUser getUserById(String id) {
    final RoomSQLiteQuery _statement = byId(id);
    __db.assertNotSuspendingTransaction();
    try {
      final List<SectionUser> _rows = readAll(_statement);
      return _rows.isEmpty() ? null : _rows.get(0);
    } finally {
      _statement.release();
    }
  }

  @Override
  public int countUsers() {
    // This counts every row, favorite or not.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM `section_user`", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // COUNT yields one row, so 0 is returned only when the cursor has none.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      // The statement is released together with the cursor because nothing reuses it.
      _statement.release();
    }
  }

  @Override
  public Flowable<List<SectionUser>> getUsersByIds(String[] ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM `section_user` WHERE id IN (");
    // One placeholder is added per id; for example, two ids give "WHERE id IN (?,?)", bound at
    // indexes 1 and 2.
    StringUtil.appendPlaceholders(_stringBuilder, ids.length);
    _stringBuilder.append(")");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), ids.length);
    int _argIndex = 1;
    for (String _item : ids) {
      // A null element binds NULL, which IN never matches, so it adds no row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The id list is fixed once here, but the Flowable reruns on any change to section_user, not
    // only when these rows change.
    return observe(_statement);
  }

  @Override
  public Flowable<List<SectionUser>> getFavoriteUsers() {
    // bindRow writes isFavorite as 1 or 0, so only rows marked as favorite match.
    return observe(RoomSQLiteQuery.acquire("SELECT * FROM `section_user` where isFavorite = 1", 0));
  }
}
