/*
 * Carries out the challenge_user operations against a RoomDatabase. It maps ChallengeUser's
 * id, challengeId, state and timestamp onto the columns of the same names, in that order. Methods returning Completable only wrap their work in a callable, so nothing touches
 * the database until someone subscribes; each then runs in its own transaction. findById and
 * updateStateForAll run at once on the calling thread, while observeActive hands Room a callable
 * that reruns whenever challenge_user changes. The two bulk state updates reuse shared prepared
 * statements that are acquired, bound and released around each call.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.model.ChallengeUser;

import io.reactivex.Completable;
import io.reactivex.internal.operators.completable.CompletableFromCallable;

import java.util.List;
import java.util.concurrent.Callable;

public final class ChallengeUserDaoImpl extends ChallengeUserDao {
  public final RoomDatabase __db;

  /**
   * This is the replacing insert used by insert: a row whose id already exists is deleted and
   * rewritten.
   */
  public final EntityInsertionAdapter<ChallengeUser> __insertionAdapterOfChallengeUser;

  public final EntityDeletionOrUpdateAdapter<ChallengeUser> __updateAdapterOfChallengeUser;

  /**
   * Reused on every call to updateStateForAll; each acquire must be paired with a release so the
   * statement can be handed out again.
   */
  public final SharedSQLiteStatement __preparedStmtOfResetState;

  public final SharedSQLiteStatement __preparedStmtOfUpdateStateForChallenge;

  public ChallengeUserDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChallengeUser = new EntityInsertionAdapter<ChallengeUser>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `challenge_user` (`id`,`challengeId`,`state`,`timestamp`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChallengeUser value) {
        // Null strings are bound as SQL NULL explicitly; parameters follow the column order id,
        // challengeId, state, timestamp.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.challengeId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.challengeId);
        }
        stmt.bindLong(3, value.state);
        stmt.bindLong(4, value.timestamp);
      }
    };
    new EntityInsertionAdapter<ChallengeUser>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `challenge_user` (`id`,`challengeId`,`state`,`timestamp`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChallengeUser value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.challengeId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.challengeId);
        }
        stmt.bindLong(3, value.state);
        stmt.bindLong(4, value.timestamp);
      }
    };
    new EntityDeletionOrUpdateAdapter<ChallengeUser>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `challenge_user` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChallengeUser value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
      }
    };
    // Kept in a field so update can call it; handle runs the statement once for the given entity.
    this.__updateAdapterOfChallengeUser = new EntityDeletionOrUpdateAdapter<ChallengeUser>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `challenge_user` SET `id` = ?,`challengeId` = ?,`state` = ?,`timestamp` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChallengeUser value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.challengeId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.challengeId);
        }
        stmt.bindLong(3, value.state);
        stmt.bindLong(4, value.timestamp);
        // The fifth parameter repeats id for the WHERE clause, so a value with a null id
        // matches no row and the update changes nothing.
        if (value.id == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.id);
        }
      }
    };
    this.__preparedStmtOfResetState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE `challenge_user` SET state = ?, timestamp = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStateForChallenge = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE `challenge_user` SET state = ?, timestamp = ? WHERE challengeId = ?";
        return _query;
      }
    };
  }

  @Override
  public ChallengeUser findById(String id) {
    final String _sql = "SELECT * FROM `challenge_user` WHERE id LIKE ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is matched with LIKE, so % and _ in it act as wildcards; a null id matches nothing
    // and the method returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfChallengeId = CursorUtil.getColumnIndexOrThrow(_cursor, "challengeId");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      // Columns are found by name, and the constructor call below relies on this mapping: id,
      // challengeId, state, timestamp.
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final ChallengeUser _result;
      // Only the first matching row is read; with none, the result is null.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpChallengeId;
        if (_cursor.isNull(_cursorIndexOfChallengeId)) {
          _tmpChallengeId = null;
        } else {
          _tmpChallengeId = _cursor.getString(_cursorIndexOfChallengeId);
        }
        final int _tmpState;
        // state is read as an int and timestamp as a long, matching the constructor's parameter
        // types.
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _result = new ChallengeUser(_tmpId,_tmpChallengeId,_tmpState,_tmpTimestamp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<ChallengeUser> observeActive() {
    final String _sql = "SELECT * FROM `challenge_user` WHERE state = 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData reruns the callable whenever Room sees challenge_user invalidated and posts the
    // first row with state = 1, or null when there is none; false means no transaction around the
    // read.
    return __db.getInvalidationTracker().createLiveData(new String[]{"challenge_user"}, false, new Callable<ChallengeUser>() {
      @Override
      public ChallengeUser call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChallengeId = CursorUtil.getColumnIndexOrThrow(_cursor, "challengeId");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final ChallengeUser _result;
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpChallengeId;
            if (_cursor.isNull(_cursorIndexOfChallengeId)) {
              _tmpChallengeId = null;
            } else {
              _tmpChallengeId = _cursor.getString(_cursorIndexOfChallengeId);
            }
            final int _tmpState;
            _tmpState = _cursor.getInt(_cursorIndexOfState);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _result = new ChallengeUser(_tmpId,_tmpChallengeId,_tmpState,_tmpTimestamp);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The pooled statement goes back only when the callable is garbage-collected, since every
        // rerun reuses it.
        _statement.release();
      }
    });
  }

  @Override
  public Completable update(final ChallengeUser challengeUser) {
    // The work is deferred: the update happens on subscription, on whatever scheduler the
    // subscriber chooses, and runs again for each new subscription.
    return new CompletableFromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfChallengeUser.handle(challengeUser);
          // This is reached only if handle did not throw; otherwise endTransaction rolls back and
          // the Completable signals the error.
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insert(final List<ChallengeUser> challengeUser) {
    return new CompletableFromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list is written in one transaction, so an exception on any row rolls back
          // the earlier rows too; an empty list commits nothing.
          __insertionAdapterOfChallengeUser.insert(challengeUser);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public int updateStateForAll(int state, long timestamp) {
    // Runs synchronously on the caller's thread, unlike the Completable methods.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetState.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, state);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, timestamp);
    __db.beginTransaction();
    try {
      // Returns the number of rows changed, which is every row in the table; for example, with
      // three rows stored it returns 3.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, so the shared statement is free for the next call
      // even when execution throws.
      __preparedStmtOfResetState.release(_stmt);
    }
  }

  @Override
  public Completable updateStateByChallengeId(final String challengerId,
      final int state, final long timestamp) {
    return new CompletableFromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStateForChallenge.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, state);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, timestamp);
        _argIndex = 3;
        // A null challengerId binds NULL, and challengeId = NULL is never true, so no row changes.
        if (challengerId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, challengerId);
        }
        __db.beginTransaction();
        try {
          // The changed-row count is discarded; the Completable completes whether zero or many
          // rows matched.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateStateForChallenge.release(_stmt);
        }
      }
    });
  }
}
