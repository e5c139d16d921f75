/*
 * Implements the workout_user operations for Room by pairing each abstract method with an adapter
 * or shared statement built once in the constructor. Writes are wrapped in
 * Completable.fromCallable, so they run inside a database transaction only when subscribed, and a
 * failure ends the transaction without marking it successful, rolling the change back. The two
 * loaders build an IN clause sized to the id array, bind the ids as soon as they are called, and
 * map cursor rows to WorkoutUser: one as a Flowable that re-queries when the table changes, one as
 * a single-shot Maybe. Fields map to columns under other names: userId to id, exerciseCount to
 * count and createdAt to timestamp.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.model.WorkoutUser;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class WorkoutUserDaoImpl extends WorkoutUserDao {
    /**
     * Database handle through which every callable begins, commits and ends its transaction.
     */
    public final RoomDatabase __db;

    /**
     * REPLACE-mode adapter, used by insertAll.
     */
    public final EntityInsertionAdapter __insertionAdapterOfWorkoutUser;

    /**
     * IGNORE-mode adapter, used by insert; its statement differs from the one above only in OR
     * IGNORE.
     */
    public final EntityInsertionAdapter __insertionAdapterOfWorkoutUser_1;

    public final EntityDeletionOrUpdateAdapter __updateAdapterOfWorkoutUser;

    /**
     * Reusable compiled DELETE for deleteAll; each acquire must be paired with a release so the
     * statement can be handed out again.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public WorkoutUserDaoImpl(RoomDatabase db) {
        this.__db = db;
        this.__insertionAdapterOfWorkoutUser = new EntityInsertionAdapter<WorkoutUser>(db) {
            @Override
            public String createQuery() {
                // Eight columns bound by position: workoutUserId, then userId into id, time,
                // exerciseCount into count, status, calories, replaced into isReplaced, and
                // createdAt into timestamp.
                return "INSERT OR REPLACE INTO `workout_user` (`workoutUserId`,`id`,`time`,`count`,`status`,`calories`,`isReplaced`,`timestamp`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, WorkoutUser value) {
                if (value.workoutUserId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.workoutUserId);
                }
                if (value.userId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.userId);
                }
                stmt.bindLong(3, value.time);
                stmt.bindLong(4, value.count);
                stmt.bindLong(5, value.status);
                stmt.bindDouble(6, value.calories);
                final int _tmp;
                // The boolean is stored as an integer, 1 for true and 0 for false; the loaders
                // read any non-zero value back as true.
                _tmp = value.replaced ? 1 : 0;
                stmt.bindLong(7, _tmp);
                stmt.bindLong(8, value.createdAt);
            }
        };
        this.__insertionAdapterOfWorkoutUser_1 = new EntityInsertionAdapter<WorkoutUser>(db) {
            @Override
            public String createQuery() {
                // Same columns and binding as the REPLACE adapter; OR IGNORE leaves an existing
                // row untouched and raises no error when the key clashes.
                return "INSERT OR IGNORE INTO `workout_user` (`workoutUserId`,`id`,`time`,`count`,`status`,`calories`,`isReplaced`,`timestamp`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, WorkoutUser value) {
                if (value.workoutUserId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.workoutUserId);
                }
                if (value.userId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.userId);
                }
                stmt.bindLong(3, value.time);
                stmt.bindLong(4, value.count);
                stmt.bindLong(5, value.status);
                stmt.bindDouble(6, value.calories);
                final int _tmp;
                _tmp = value.replaced ? 1 : 0;
                stmt.bindLong(7, _tmp);
                stmt.bindLong(8, value.createdAt);
            }
        };
        // Deletion adapter is created but never kept or used.
        new EntityDeletionOrUpdateAdapter<WorkoutUser>(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `workout_user` WHERE `workoutUserId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, WorkoutUser value) {
                if (value.workoutUserId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.workoutUserId);
                }
            }
        };
        this.__updateAdapterOfWorkoutUser = new EntityDeletionOrUpdateAdapter<WorkoutUser>(db) {
            @Override
            public String createQuery() {
                // workoutUserId appears twice, as the new value at position 1 and as the WHERE key
                // at position 9, so bind fills both from the same field. OR ABORT makes a
                // constraint failure throw and undo this statement.
                return "UPDATE OR ABORT `workout_user` SET `workoutUserId` = ?,`id` = ?,`time` = ?,`count` = ?,`status` = ?,`calories` = ?,`isReplaced` = ?,`timestamp` = ? WHERE `workoutUserId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, WorkoutUser value) {
                if (value.workoutUserId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.workoutUserId);
                }
                if (value.userId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.userId);
                }
                stmt.bindLong(3, value.time);
                stmt.bindLong(4, value.count);
                stmt.bindLong(5, value.status);
                stmt.bindDouble(6, value.calories);
                final int _tmp;
                _tmp = value.replaced ? 1 : 0;
                stmt.bindLong(7, _tmp);
                stmt.bindLong(8, value.createdAt);
                // Because the WHERE key and the new value are the same field, a row is found by
                // its current key and this update can never change that key.
                if (value.workoutUserId == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.workoutUserId);
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE from `workout_user`";
                return _query;
            }
        };
    }

    /**
     * Deletes every row with one statement inside a transaction; the statement is released in
     * finally, so it can be acquired again even when the delete throws.
     */
    @Override
    public Completable deleteAll() {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                // The statement is acquired before the transaction begins and released only after
                // the transaction ends.
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteAll.release(_stmt);
                }
                return null;
            }
        });
    }

    /**
     * handle returns the number of rows changed, which is dropped here; an item with no matching
     * workoutUserId updates nothing and the Completable still completes normally.
     */
    @Override
    public Completable update(final WorkoutUser item) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // If handle throws, setTransactionSuccessful is skipped, so endTransaction rolls
                // back and the Completable emits the error.
                __db.beginTransaction();
                try {
                    __updateAdapterOfWorkoutUser.handle(item);
                    __db.setTransactionSuccessful();
                } finally {
                    __db.endTransaction();
                }
                return null;
            }
        });
    }

    @Override
    public Completable insert(final WorkoutUser item) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    // Goes through the IGNORE adapter, so an item whose key already exists
                    // completes without changing the stored row.
                    __insertionAdapterOfWorkoutUser_1.insert(item);
                    __db.setTransactionSuccessful();
                } finally {
                    __db.endTransaction();
                }
                return null;
            }
        });
    }

    @Override
    public Completable insertAll(final List<WorkoutUser> items) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    // Each list element is inserted in REPLACE mode inside one transaction, so
                    // either every row is written or, on an exception, none are; an empty list
                    // commits an empty transaction.
                    __insertionAdapterOfWorkoutUser.insert(items);
                    __db.setTransactionSuccessful();
                } finally {
                    __db.endTransaction();
                }
                return null;
            }
        });
    }

    /**
     * Builds and binds the query as soon as loadByIds is called, then hands it to RxRoom, which
     * reruns call whenever the workout_user table is invalidated.
     */
    @Override
    public Flowable<List<WorkoutUser>> loadByIds(String[] ids) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM `workout_user` WHERE workoutUserId IN (");
        // ids.length is read before anything else, so a null array throws NullPointerException
        // here rather than at subscription.
        final int _inputSize = ids.length;
        // Adds one comma-separated placeholder per id; for ids {"a","b","c"} the SQL becomes
        // SELECT * FROM `workout_user` WHERE workoutUserId IN (?,?,?).
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // No fixed arguments come before the list, so the argument count equals the number of ids.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Slots are 1-based and filled in array order; a null element binds NULL, which an IN test
        // never matches, so it adds no rows.
        for (String _item : ids) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // The table-name array tells Room which table's changes trigger a re-query; false runs
        // each query outside a transaction.
        return RxRoom.createFlowable(__db, false, new String[]{"workout_user"}, new Callable<List<WorkoutUser>>() {
            @Override
            public List<WorkoutUser> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column id holds userId and count holds exerciseCount; getColumnIndexOrThrow
                    // throws if any named column is missing.
                    final int _cursorIndexOfWorkoutUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "workoutUserId");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    final int _cursorIndexOfExerciseCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
                    final int _cursorIndexOfReplaced = CursorUtil.getColumnIndexOrThrow(_cursor, "isReplaced");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                    // Presized to the row count; no matches gives an empty list, which the
                    // Flowable still emits.
                    final List<WorkoutUser> _result = new ArrayList<WorkoutUser>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final WorkoutUser _item;
                        final String _tmpWorkoutUserId;
                        if (_cursor.isNull(_cursorIndexOfWorkoutUserId)) {
                            _tmpWorkoutUserId = null;
                        } else {
                            _tmpWorkoutUserId = _cursor.getString(_cursorIndexOfWorkoutUserId);
                        }
                        final String _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        }
                        final int _tmpTime;
                        _tmpTime = _cursor.getInt(_cursorIndexOfTime);
                        final int _tmpExerciseCount;
                        _tmpExerciseCount = _cursor.getInt(_cursorIndexOfExerciseCount);
                        final int _tmpStatus;
                        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        final float _tmpCalories;
                        _tmpCalories = _cursor.getFloat(_cursorIndexOfCalories);
                        final boolean _tmpReplaced;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfReplaced);
                        // Any non-zero stored value reads as true.
                        _tmpReplaced = _tmp != 0;
                        final long _tmpCreatedAt;
                        // timestamp is read with getLong to keep the full value, while the other
                        // integer columns use getInt.
                        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                        // Constructor order: workoutUserId, userId, time, exerciseCount, status,
                        // calories, replaced, createdAt.
                        _item = new WorkoutUser(_tmpWorkoutUserId,_tmpUserId,_tmpTime,_tmpExerciseCount,_tmpStatus,_tmpCalories,_tmpReplaced,_tmpCreatedAt);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The bound statement serves every re-query and every subscriber, and goes back to
                // Room only when this callable is finalized.
                _statement.release();
            }
        });
    }

    /**
     * Same query and binding as loadByIds, but run once per subscription; since call always
     * returns a list, the Maybe emits success, possibly with an empty list, and never completes
     * empty.
     */
    @Override
    public Maybe<List<WorkoutUser>> loadByIdsSingle(String[] ids) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM `workout_user` WHERE workoutUserId IN (");
        final int _inputSize = ids.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : ids) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // Nothing is read until subscription, and later table changes are not delivered.
        return Maybe.fromCallable(new Callable<List<WorkoutUser>>() {
            @Override
            public List<WorkoutUser> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfWorkoutUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "workoutUserId");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    final int _cursorIndexOfExerciseCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
                    final int _cursorIndexOfReplaced = CursorUtil.getColumnIndexOrThrow(_cursor, "isReplaced");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                    final List<WorkoutUser> _result = new ArrayList<WorkoutUser>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final WorkoutUser _item;
                        final String _tmpWorkoutUserId;
                        if (_cursor.isNull(_cursorIndexOfWorkoutUserId)) {
                            _tmpWorkoutUserId = null;
                        } else {
                            _tmpWorkoutUserId = _cursor.getString(_cursorIndexOfWorkoutUserId);
                        }
                        final String _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        }
                        final int _tmpTime;
                        _tmpTime = _cursor.getInt(_cursorIndexOfTime);
                        final int _tmpExerciseCount;
                        _tmpExerciseCount = _cursor.getInt(_cursorIndexOfExerciseCount);
                        final int _tmpStatus;
                        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        final float _tmpCalories;
                        _tmpCalories = _cursor.getFloat(_cursorIndexOfCalories);
                        final boolean _tmpReplaced;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfReplaced);
                        _tmpReplaced = _tmp != 0;
                        final long _tmpCreatedAt;
                        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                        _item = new WorkoutUser(_tmpWorkoutUserId,_tmpUserId,_tmpTime,_tmpExerciseCount,_tmpStatus,_tmpCalories,_tmpReplaced,_tmpCreatedAt);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Released only on finalization, so resubscribing reuses the statement already
                // bound with the original ids.
                _statement.release();
            }
        });
    }
}
