/*
 * Reads rows of the workout table into Workout objects through a Room database handle, either as a
 * deferred RxJava Maybe holding every row or as a blocking lookup of one row. Both read paths find
 * the same thirteen column indexes by name, null-check each text column, and rebuild the two
 * localized fields through the shared MapTypeConverters instance before calling the
 * thirteen-argument Workout constructor in a fixed order. Several fields map to columns under
 * other names, for example days to timeDefault, thumb to video and sets to group, so column names
 * and constructor positions must be changed together.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converter.section.MapTypeConverters;
import app.data.model.LocalizedText;
import app.data.model.Workout;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class WorkoutDaoImpl implements WorkoutDao {
    /**
     * Database handle used for every query; findById also asks it to check the calling thread's
     * transaction state before reading.
     */
    public final RoomDatabase __db;

    /**
     * One converter instance shared by the insert binding and both readers, turning a
     * LocalizedText into the text stored in title_language and description_language and back
     * again.
     */
    public final MapTypeConverters __mapTypeConverters = new MapTypeConverters();

    public WorkoutDaoImpl(RoomDatabase db) {
        this.__db = db;
        // Adapters are created but never kept or used.
        new EntityInsertionAdapter<Workout>(db) {
            @Override
            public String createQuery() {
                // Thirteen columns and thirteen placeholders that bind fills by position, so
                // adding a column means changing the list, the placeholder count and every index
                // in bind together. OR REPLACE makes a row whose key clashes with an existing one
                // overwrite it instead of failing.
                return "INSERT OR REPLACE INTO `workout` (`id`,`title`,`description`,`timeDefault`,`countDefault`,`video`,`anim`,`type`,`isTwoSides`,`calories`,`group`,`title_language`,`description_language`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Workout value) {
                // Positions follow the column list: days goes to timeDefault at 4, exerciseCount
                // to countDefault at 5, thumb to video at 6, imageUrl to anim at 7, doubled to
                // isTwoSides at 9 and sets to group at 11.
                stmt.bindLong(1, value.id);
                // Text fields get an explicit NULL so bindString only ever receives a non-null
                // value; primitive fields are bound directly.
                if (value.title == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.title);
                }
                if (value.description == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.description);
                }
                stmt.bindLong(4, value.days);
                stmt.bindLong(5, value.exerciseCount);
                if (value.thumb == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.thumb);
                }
                if (value.imageUrl == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.imageUrl);
                }
                stmt.bindLong(8, value.type);
                stmt.bindLong(9, value.doubled);
                // The float calories value widens to double for binding; the readers narrow it
                // back with getFloat.
                stmt.bindDouble(10, value.calories);
                stmt.bindLong(11, value.sets);
                final String _tmp;
                // A null result from the converter is stored as SQL NULL rather than passed to
                // bindString.
                _tmp = __mapTypeConverters.mapToString(value.titleLanguage);
                if (_tmp == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, _tmp);
                }
                final String _tmp_1;
                _tmp_1 = __mapTypeConverters.mapToString(value.descriptionLanguage);
                if (_tmp_1 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, _tmp_1);
                }
            }
        };
        new EntityDeletionOrUpdateAdapter<Workout>(db) {
            @Override
            public String createQuery() {
                // Deletion is keyed on id alone, so only value.id is bound.
                return "DELETE FROM `workout` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Workout value) {
                stmt.bindLong(1, value.id);
            }
        };
    }

    @Override
    public Maybe<List<Workout>> observeAll() {
        // The query takes no arguments, so it is acquired with zero bind slots.
        final String _sql = "SELECT * FROM `workout`";
        // The query object is acquired once, when observeAll is called, not per subscription;
        // every subscription reruns call with this same object, and it is released only in
        // finalize below.
        final RoomSQLiteQuery _rSQL = RoomSQLiteQuery.acquire(_sql, 0);
        // Nothing touches the database until a subscriber arrives, and the read runs on the
        // subscribing thread. Because call always returns a list, possibly empty, the Maybe emits
        // success rather than completing empty, and it delivers one snapshot with no updates when
        // the table later changes.
        return Maybe.fromCallable(
                new Callable<List<Workout>>() {
                    @Override
                    public List<Workout> call() throws Exception {
                        // The cursor is closed in finally, so it is freed even when mapping a row
                        // throws.
                        final Cursor _cursor = DBUtil.query(__db, _rSQL, false, null);
                        try {
                            // Indexes are looked up by name once before the loop;
                            // getColumnIndexOrThrow throws if any named column is missing, so a
                            // renamed column fails here instead of producing wrong fields.
                            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                            final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "timeDefault");
                            final int _cursorIndexOfExerciseCount = CursorUtil.getColumnIndexOrThrow(_cursor, "countDefault");
                            final int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "video");
                            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "anim");
                            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                            final int _cursorIndexOfDoubled = CursorUtil.getColumnIndexOrThrow(_cursor, "isTwoSides");
                            final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
                            final int _cursorIndexOfSets = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
                            final int _cursorIndexOfTitleLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "title_language");
                            final int _cursorIndexOfDescriptionLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "description_language");
                            // Presized to the row count; an empty table yields an empty list,
                            // never null.
                            final List<Workout> _result = new ArrayList<Workout>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                final Workout _item;
                                final int _tmpId;
                                _tmpId = _cursor.getInt(_cursorIndexOfId);
                                final String _tmpTitle;
                                // Nullable text columns are checked with isNull and mapped to
                                // null; the integer and float columns are read without such a
                                // check.
                                if (_cursor.isNull(_cursorIndexOfTitle)) {
                                    _tmpTitle = null;
                                } else {
                                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                                }
                                final String _tmpDescription;
                                if (_cursor.isNull(_cursorIndexOfDescription)) {
                                    _tmpDescription = null;
                                } else {
                                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                                }
                                final int _tmpDays;
                                _tmpDays = _cursor.getInt(_cursorIndexOfDays);
                                final int _tmpExerciseCount;
                                _tmpExerciseCount = _cursor.getInt(_cursorIndexOfExerciseCount);
                                final String _tmpThumb;
                                if (_cursor.isNull(_cursorIndexOfThumb)) {
                                    _tmpThumb = null;
                                } else {
                                    _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
                                }
                                final String _tmpImageUrl;
                                if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                                    _tmpImageUrl = null;
                                } else {
                                    _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                                }
                                final int _tmpType;
                                _tmpType = _cursor.getInt(_cursorIndexOfType);
                                final int _tmpDoubled;
                                // isTwoSides stays a raw int here, with no boolean conversion.
                                _tmpDoubled = _cursor.getInt(_cursorIndexOfDoubled);
                                final float _tmpCalories;
                                _tmpCalories = _cursor.getFloat(_cursorIndexOfCalories);
                                final int _tmpSets;
                                _tmpSets = _cursor.getInt(_cursorIndexOfSets);
                                final LocalizedText _tmpTitleLanguage;
                                final String _tmp;
                                if (_cursor.isNull(_cursorIndexOfTitleLanguage)) {
                                    _tmp = null;
                                } else {
                                    _tmp = _cursor.getString(_cursorIndexOfTitleLanguage);
                                }
                                // stringToMap is handed null when the column is NULL, and whatever
                                // it returns for that case becomes the field value.
                                _tmpTitleLanguage = __mapTypeConverters.stringToMap(_tmp);
                                final LocalizedText _tmpDescriptionLanguage;
                                final String _tmp_1;
                                if (_cursor.isNull(_cursorIndexOfDescriptionLanguage)) {
                                    _tmp_1 = null;
                                } else {
                                    _tmp_1 = _cursor.getString(_cursorIndexOfDescriptionLanguage);
                                }
                                _tmpDescriptionLanguage = __mapTypeConverters.stringToMap(_tmp_1);
                                // Argument order must match the Workout constructor: id, title,
                                // description, days, exerciseCount, thumb, imageUrl, type,
                                // doubled, calories, sets, then the two localized texts.
                                _item = new Workout(_tmpId,_tmpTitle,_tmpDescription,_tmpDays,_tmpExerciseCount,_tmpThumb,_tmpImageUrl,_tmpType,_tmpDoubled,_tmpCalories,_tmpSets,_tmpTitleLanguage,_tmpDescriptionLanguage);
                                _result.add(_item);
                            }
                            return _result;
                        } finally {
                            _cursor.close();
                        }
                    }

                    @Override
                    public void finalize() {
                        // Hands the pooled query back to Room only when this callable is
                        // finalized, so it stays bound for every subscription until then.
                        _rSQL.release();
                    }
                });
    }

    /**
     * Blocking single-row lookup on the caller's thread; returns null when no row matches.
     */
    @Override
    public Workout findById(String id) {
        // The match uses LIKE, so '%' and '_' in the argument act as wildcards and ASCII letters
        // compare without case; with an argument of 1% the ids 1, 10 and 12 would all match, and
        // LIMIT 1 keeps just one of them.
        final String _sql = "SELECT * FROM `workout` WHERE id LIKE ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null id binds SQL NULL, and LIKE against NULL matches no row, so the method then
        // returns null.
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        // Room checks the calling thread before this blocking read and throws if a suspending
        // transaction is active on it.
        __db.assertNotSuspendingTransaction();
        // Stays null unless moveToFirst finds a row.
        Workout _result = null;
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "timeDefault");
            final int _cursorIndexOfExerciseCount = CursorUtil.getColumnIndexOrThrow(_cursor, "countDefault");
            final int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "video");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "anim");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfDoubled = CursorUtil.getColumnIndexOrThrow(_cursor, "isTwoSides");
            final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
            final int _cursorIndexOfSets = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
            final int _cursorIndexOfTitleLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "title_language");
            final int _cursorIndexOfDescriptionLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "description_language");
            // Only the first row is read; its mapping mirrors observeAll field for field, so a
            // column change must be made in both places.
            if (_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final int _tmpDays;
                _tmpDays = _cursor.getInt(_cursorIndexOfDays);
                final int _tmpExerciseCount;
                _tmpExerciseCount = _cursor.getInt(_cursorIndexOfExerciseCount);
                final String _tmpThumb;
                if (_cursor.isNull(_cursorIndexOfThumb)) {
                    _tmpThumb = null;
                } else {
                    _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
                }
                final String _tmpImageUrl;
                if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                    _tmpImageUrl = null;
                } else {
                    _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                }
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final int _tmpDoubled;
                _tmpDoubled = _cursor.getInt(_cursorIndexOfDoubled);
                final float _tmpCalories;
                _tmpCalories = _cursor.getFloat(_cursorIndexOfCalories);
                final int _tmpSets;
                _tmpSets = _cursor.getInt(_cursorIndexOfSets);
                final LocalizedText _tmpTitleLanguage;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfTitleLanguage)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfTitleLanguage);
                }
                _tmpTitleLanguage = __mapTypeConverters.stringToMap(_tmp);
                final LocalizedText _tmpDescriptionLanguage;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfDescriptionLanguage)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfDescriptionLanguage);
                }
                _tmpDescriptionLanguage = __mapTypeConverters.stringToMap(_tmp_1);
                _result = new Workout(_tmpId,_tmpTitle,_tmpDescription,_tmpDays,_tmpExerciseCount,_tmpThumb,_tmpImageUrl,_tmpType,_tmpDoubled,_tmpCalories,_tmpSets,_tmpTitleLanguage,_tmpDescriptionLanguage);
            }
            return _result;
        } finally {
            // The cursor is closed before the statement is released, and both happen even if
            // mapping throws; observeAll, by contrast, releases its query only in finalize.
            _cursor.close();
            _statement.release();
        }
    }
}
