/*
 * Implements the section_history data access by hand against Room: the constructor builds a
 * prepared insertion adapter, and each query method acquires a RoomSQLiteQuery, binds its
 * arguments, runs it through DBUtil.query and maps cursor rows to SectionHistory objects. Reads
 * either run at once on the calling thread or are wrapped in LiveData or Flowable sources that
 * Room re-runs whenever section_history changes. Writes are deferred into a Completable that opens
 * its own transaction. All methods share the one RoomDatabase and MapTypeConverters held in final
 * fields, and the Calendar column is stored as epoch milliseconds and rebuilt on read.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converter.section.MapTypeConverters;
import app.data.model.SectionHistory;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.internal.operators.completable.CompletableFromCallable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

/**
 * Concrete SectionHistoryDao; every method goes through the database handed to the constructor, so
 * an instance is tied to that database.
 */
public final class SectionHistoryDaoImpl  extends SectionHistoryDao {
    public final RoomDatabase database;

    /**
     * Built once in the constructor and shared by every insertHistory call.
     */
    public final EntityInsertionAdapter<SectionHistory> insertionAdapter;

    public final MapTypeConverters converter = new MapTypeConverters();

    public SectionHistoryDaoImpl(RoomDatabase __db) {
        database = __db;

        insertionAdapter = new EntityInsertionAdapter<SectionHistory>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means a row whose id already exists is deleted and rewritten instead
                // of failing on the key, so inserting the same id twice leaves one row holding the
                // newer values. The placeholder order must match the bind indexes below.
                return "INSERT OR REPLACE INTO `section_history` (`id`,`calendar`,`title`,`totalTime`,`calories`,`sectionId`,`thumb`,`timestamp`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SectionHistory value) {
                stmt.bindLong(1, value.id);
                Objects.requireNonNull(converter);
                // The Calendar is stored as its epoch milliseconds, e.g. a Calendar set to new
                // Date(86400000L) binds 86400000; a null calendar throws NullPointerException
                // here.
                stmt.bindLong(2, value.calendar.getTime().getTime());
                // title, sectionId and thumb may be null and are written as SQL NULL, while the
                // primitive fields always bind a value.
                if (value.title == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.title);
                }
                stmt.bindLong(4, value.totalTime);
                stmt.bindDouble(5, value.calories);
                if (value.sectionId == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.sectionId);
                }
                if (value.thumb == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.thumb);
                }
                stmt.bindLong(8, value.timestamp);
            }
        };
        new EntityDeletionOrUpdateAdapter<SectionHistory>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `section_history` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SectionHistory value) {
                stmt.bindLong(1, value.id);
            }
        };
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM section_history";
                return _query;
            }
        };
    }

    @Override
    public List<SectionHistory> getHistoryFrom(long timestamp){
        // Inclusive lower bound on timestamp, oldest first; e.g. with rows stamped 500, 1000 and
        // 1500 and timestamp 1000, the result holds the 1000 and 1500 rows in that order.
        final String _sql = "SELECT * FROM `section_history` WHERE timestamp >= ? ORDER BY timestamp ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, timestamp);
        // Runs synchronously on the caller's thread; Room throws if this is called inside a
        // suspending transaction, and it rejects main-thread queries unless the database allows
        // them.
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Column indexes are resolved by name once before the loop; a missing column throws
            // IllegalArgumentException instead of reading the wrong slot.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCalendar = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
            final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
            final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
            final int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            // getCount presizes the list; no matching rows yields an empty list, never null.
            final List<SectionHistory> _result = new ArrayList<SectionHistory>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final SectionHistory _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final Calendar _tmpCalendar;
                final long _tmp;
                _tmp = _cursor.getLong(_cursorIndexOfCalendar);
                Objects.requireNonNull(converter);
                // A fresh Calendar in the default time zone and locale is overwritten with the
                // stored milliseconds, so each row gets its own instance.
                _tmpCalendar = (Calendar) Calendar.getInstance().clone();
                _tmpCalendar.setTime(new Date(_tmp));
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final int _tmpTotalTime;
                _tmpTotalTime = _cursor.getInt(_cursorIndexOfTotalTime);
                final float _tmpCalories;
                _tmpCalories = _cursor.getFloat(_cursorIndexOfCalories);
                final String _tmpSectionId;
                if (_cursor.isNull(_cursorIndexOfSectionId)) {
                    _tmpSectionId = null;
                } else {
                    _tmpSectionId = _cursor.getString(_cursorIndexOfSectionId);
                }
                final String _tmpThumb;
                if (_cursor.isNull(_cursorIndexOfThumb)) {
                    _tmpThumb = null;
                } else {
                    _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
                }
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                _item = new SectionHistory(_tmpId,_tmpCalendar,_tmpTitle,_tmpTotalTime,_tmpCalories,_tmpSectionId,_tmpThumb,_tmpTimestamp);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor and the pooled statement are both released even when mapping throws;
            // release returns the statement to RoomSQLiteQuery's pool.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Completable insertHistory(final SectionHistory history) {

        // Nothing touches the database until the Completable is subscribed, and each subscription
        // runs the insert again.
        final Callable<Void> _callable = new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // The transaction makes the insert all-or-nothing: if insert throws,
                // setTransactionSuccessful is skipped, endTransaction rolls back, and the
                // exception reaches the subscriber as onError.
                database.beginTransaction();
                try {
                    insertionAdapter.insert(history);
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                }
            }
        };
        return new CompletableFromCallable(_callable);
    }

    @Override
    public LiveData<Float> getTotalCalories() {
        // SUM over an empty table yields SQL NULL, which this method reports as null rather than
        // 0.
        final String _sql = "SELECT SUM(calories) FROM `section_history`";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The LiveData re-runs call whenever a write invalidates section_history; false means the
        // query is not wrapped in a transaction.
        return database.getInvalidationTracker().createLiveData(new String[]{"section_history"}, false, new Callable<Float>() {
            @Override
            public Float call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final Float _result;
                    // An aggregate query returns one row, so null normally comes from the NULL sum
                    // rather than from an empty cursor.
                    if(_cursor.moveToFirst()) {
                        final Float _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getFloat(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The same statement serves every re-run, so it is released only when this callable is
            // finalized, not after each query.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Flowable<Integer> getTotalTime() {
        // Same shape as getTotalCalories but delivered as a Flowable, with the sum read through
        // getInt.
        final String _sql = "SELECT SUM(totalTime) FROM `section_history`";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // RxRoom runs the query on subscription and again after each change to section_history,
        // emitting a new total each time.
        return RxRoom.createFlowable(database, false, new String[]{"section_history"}, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final Integer _result;
                    if(_cursor.moveToFirst()) {
                        final Integer _tmp;
                        // An empty table makes the sum NULL, which becomes null here.
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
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
                _statement.release();
            }
        });
    }

    @Override
    public Flowable<Integer> countHistory(){
        // COUNT(id) counts rows with a non-null id and gives 0, not NULL, for an empty table, so
        // the null branches only cover a cursor with no row.
        String _sql = "SELECT COUNT(id) FROM `section_history`";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createFlowable(database, false, new String[]{"section_history"}, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final Integer _result;
                    if(_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getInt(0);
                        }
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
                _statement.release();
            }
        });
    }

    @Override
    public Flowable<List<SectionHistory>> getHistorySince(long timestamp) {
        // The parameter is compared against the id column, and rows come in descending id order;
        // e.g. ids 3, 7 and 9 with a bound of 7 give the rows for 9 then 7.
        final String _sql = "SELECT * FROM `section_history` WHERE id >= ? ORDER BY id DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, timestamp);
        // Re-emits the whole freshly mapped list after every change to section_history, so
        // subscribers receive new SectionHistory objects each time.
        return RxRoom.createFlowable(database, false, new String[]{"section_history"}, new Callable<List<SectionHistory>>() {
            @Override
            public List<SectionHistory> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfCalendar = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
                    final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
                    final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
                    final int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb");
                    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                    final List<SectionHistory> _result = new ArrayList<SectionHistory>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final SectionHistory _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final Calendar _tmpCalendar;
                        final long _tmp;
                        _tmp = _cursor.getLong(_cursorIndexOfCalendar);
                        Objects.requireNonNull(converter);
                        // Each row gets its own Calendar set from the stored milliseconds, as in
                        // getHistoryFrom.
                        _tmpCalendar = (Calendar) Calendar.getInstance().clone();
                        _tmpCalendar.setTime(new Date(_tmp));
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        }else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final int _tmpTotalTime;
                        _tmpTotalTime = _cursor.getInt(_cursorIndexOfTotalTime);
                        final float _tmpCalories;
                        _tmpCalories = _cursor.getFloat(_cursorIndexOfCalories);
                        final String _tmpSectionId;
                        if (_cursor.isNull(_cursorIndexOfSectionId)) {
                            _tmpSectionId = null;
                        }else {
                            _tmpSectionId = _cursor.getString(_cursorIndexOfSectionId);
                        }
                        final String _tmpThumb;
                        if (_cursor.isNull(_cursorIndexOfThumb)) {
                            _tmpThumb = null;
                        }else {
                            _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
                        }
                        final long _tmpTimestamp;
                        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        _item = new SectionHistory(_tmpId,_tmpCalendar,_tmpTitle,_tmpTotalTime,_tmpCalories,_tmpSectionId,_tmpThumb,_tmpTimestamp);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Released on finalize because every re-emission reuses this bound statement.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }
}
