/*
 * Implements the challenge queries against a RoomDatabase, turning each cursor row into a
 * Challenge built from its id, week, day, sectionId and status integers. The two lookups run at
 * once on the calling thread. Each binds its argument into a pooled RoomSQLiteQuery and hands it
 * back, together with the cursor, once done. observeAll instead keeps one statement for the life
 * of its Flowable, and that Flowable reruns the read each time the challenge table is invalidated.
 * The constructor builds insert, delete and update adapters whose parameters follow the same
 * column order as the reads.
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

import app.data.model.Challenge;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ChallengeDaoImpl implements ChallengeDao {
  /**
   * Every query here runs against this database, and observeAll also uses it for invalidation
   * tracking of the challenge table.
   */
  public final RoomDatabase __db;

  public ChallengeDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    new EntityInsertionAdapter<Challenge>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an insert with an id that already exists delete the stored row and
        // write this one, so a duplicate id never fails the insert.
        return "INSERT OR REPLACE INTO `challenge` (`id`,`week`,`day`,`sectionId`,`status`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Challenge value) {
        // Parameters are 1-based and follow the column list above: id, week, day, sectionId,
        // status.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.week);
        stmt.bindLong(3, value.day);
        stmt.bindLong(4, value.sectionId);
        stmt.bindLong(5, value.status);
      }
    };
    new EntityDeletionOrUpdateAdapter<Challenge>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `challenge` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Challenge value) {
        stmt.bindLong(1, value.id);
      }
    };
    new EntityDeletionOrUpdateAdapter<Challenge>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops just this statement on a constraint failure; the sixth parameter
        // repeats id for the WHERE clause, so the row is located by the value's own id.
        return "UPDATE OR ABORT `challenge` SET `id` = ?,`week` = ?,`day` = ?,`sectionId` = ?,`status` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Challenge value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.week);
        stmt.bindLong(3, value.day);
        stmt.bindLong(4, value.sectionId);
        stmt.bindLong(5, value.status);
        stmt.bindLong(6, value.id);
      }
    };
  }

  @Override
  public Flowable<List<Challenge>> observeAll() {
    final String _sql = "SELECT * FROM `challenge`";
    // The statement is taken from Room's pool once and reused by every rerun of the Flowable; it
    // goes back to the pool only in finalize below, when the callable is garbage-collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room watches the challenge table and calls the callable again after each write to it,
    // emitting a fresh full list; false means the read is not wrapped in a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"challenge"}, new Callable<List<Challenge>>() {
      @Override
      public List<Challenge> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are looked up by name on each run; a missing column throws instead of silently
          // reading another one.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "week");
          final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
          final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          // Presized to the row count; an empty table gives an empty list, never null.
          final List<Challenge> _result = new ArrayList<Challenge>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Challenge _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpWeek;
            _tmpWeek = _cursor.getInt(_cursorIndexOfWeek);
            final int _tmpDay;
            _tmpDay = _cursor.getInt(_cursorIndexOfDay);
            final int _tmpSectionId;
            _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item = new Challenge(_tmpId,_tmpWeek,_tmpDay,_tmpSectionId,_tmpStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the statement must stay open because later reruns
          // reuse it.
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
  public Challenge findById(String id) {
    final String _sql = "SELECT * FROM `challenge` WHERE id LIKE ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and LIKE NULL matches no row, so the method then returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The value is compared with LIKE, so % and _ in id act as wildcards and ASCII letters match
      // case-insensitively; LIMIT 1 keeps only the first match.
      _statement.bindString(_argIndex, id);
    }
    // Room's check that this blocking read is not issued inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "week");
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final Challenge _result;
      // With no matching row the cursor is empty and the result stays null.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpWeek;
        _tmpWeek = _cursor.getInt(_cursorIndexOfWeek);
        final int _tmpDay;
        _tmpDay = _cursor.getInt(_cursorIndexOfDay);
        final int _tmpSectionId;
        _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _result = new Challenge(_tmpId,_tmpWeek,_tmpDay,_tmpSectionId,_tmpStatus);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed before the statement goes back to the pool, both on a normal return
      // and when reading throws.
      _statement.release();
    }
  }

  @Override
  public List<Challenge> findByWeek(int week) {
    final String _sql = "SELECT * FROM `challenge` WHERE week = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Week is compared with =, so only exact integer matches are returned; for example, week 3
    // returns every row whose week column is 3.
    _statement.bindLong(_argIndex, week);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "week");
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      // A week with no rows yields an empty list rather than null.
      final List<Challenge> _result = new ArrayList<Challenge>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Challenge _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpWeek;
        _tmpWeek = _cursor.getInt(_cursorIndexOfWeek);
        final int _tmpDay;
        _tmpDay = _cursor.getInt(_cursorIndexOfDay);
        final int _tmpSectionId;
        _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item = new Challenge(_tmpId,_tmpWeek,_tmpDay,_tmpSectionId,_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
