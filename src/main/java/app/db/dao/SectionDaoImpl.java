/*
 * Reads and updates rows of the `section` table through Room, turning each cursor row into a
 * Section and each Section back into bound statement arguments. Every read path looks up column
 * indexes by name once, then walks the cursor, passing the `workoutsId` text through listConverter
 * and both language columns through languageConverter; booleans are stored as 1/0 integers and
 * floats are bound as doubles. findById and findByIds query at once on the calling thread and
 * release their pooled query before returning. loadAll only hands a Callable to the object it
 * returns, and the query runs each time call() is invoked. update wraps a single transaction of
 * per-row UPDATE statements in a lambda, so no row changes until that lambda runs.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converter.section.ListTypeConverters;
import app.converter.section.MapTypeConverters;
import app.data.model.LocalizedText;
import app.data.model.Section;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Data access object to read / update rows of the `section` table
 */
public final class SectionDaoImpl implements SectionDao {

    /**
     * The Room database every query and adapter runs against; update also opens, marks and ends
     * its transaction on it.
     */
    public final RoomDatabase database;
    /**
     * Built once in the constructor and shared by every update call; it binds all sixteen columns
     * of a Section and then the same id again for the WHERE clause.
     */
    public final EntityDeletionOrUpdateAdapter<Section> updateAdapter;
    /**
     * Turns workoutIds into the text stored in `workoutsId` when writing, and that text back into
     * a list when reading; one instance serves every statement and read path.
     */
    public final ListTypeConverters listConverter = new ListTypeConverters();
    /**
     * Handles both `title_language` and `description_language`, converting LocalizedText to stored
     * text with mapToString and back with stringToMap.
     */
    public final MapTypeConverters languageConverter = new MapTypeConverters();

    /**
     * The database is stored first, because the read methods and update reach it through this
     * field; each adapter is given the database so its statement is compiled against it.
     */
    public SectionDaoImpl(final RoomDatabase _database) {
        database = _database;
        new EntityInsertionAdapter<Section>(_database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `section` (`id`,`title`,`description`,`thumb`,`level`,`type`,`status`,`workoutsId`,`title_language`,`description_language`,`rest_time`,`rest_force`,`level_index`,`level_force`,`est_mins`,`est_calories`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Section value) {
                stmt.bindLong(1, value.id);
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
                if (value.thumb == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.thumb);
                }
                stmt.bindLong(5, value.level);
                stmt.bindLong(6, value.type);
                stmt.bindLong(7, value.status);
                final String _tmp = listConverter.listToString(value.workoutIds);
                if (_tmp == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _tmp);
                }
                final String _tmp2 = languageConverter.mapToString(value.titleLanguage);
                if (_tmp2 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, _tmp2);
                }
                final String _tmp3 = languageConverter.mapToString(value.descriptionLanguage);
                if (_tmp3 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, _tmp3);
                }
                stmt.bindLong(11, value.restTime);
                final int _tmp4 = value.restForce ? 1 : 0;
                stmt.bindLong(12, _tmp4);
                stmt.bindDouble(13, value.levelIndex);
                final int _tmp5 = value.levelForce ? 1 : 0;
                stmt.bindLong(14, _tmp5);
                stmt.bindDouble(15, value.estimateMinutes);
                stmt.bindDouble(16, value.estimateCalories);
            }
        };
        new EntityDeletionOrUpdateAdapter<Section>(_database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `section` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Section value) {
                stmt.bindLong(1, value.id);
            }
        };
        // Each statement it runs is built from createQuery and filled by bind, one Section at a
        // time.
        updateAdapter = new EntityDeletionOrUpdateAdapter<Section>(_database) {
            @Override
            public String createQuery() {
                // UPDATE OR ABORT makes a constraint conflict abort the statement and raise an
                // error instead of skipping or replacing rows; a Section whose id matches no row
                // changes nothing and raises no error.
                return "UPDATE OR ABORT `section` SET `id` = ?,`title` = ?,`description` = ?,`thumb` = ?,`level` = ?,`type` = ?,`status` = ?,`workoutsId` = ?,`title_language` = ?,`description_language` = ?,`rest_time` = ?,`rest_force` = ?,`level_index` = ?,`level_force` = ?,`est_mins` = ?,`est_calories` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Section value) {
                // Placeholders are 1-based and follow the SET list: index 1 is `id`, 2 `title`, up
                // to 16 `est_calories`, and index 17 is the id in the WHERE clause.
                stmt.bindLong(1, value.id);
                // Nullable text fields bind SQL NULL instead of a string, so a null title is
                // stored as NULL and the read paths turn it back into null.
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
                if (value.thumb == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.thumb);
                }
                stmt.bindLong(5, value.level);
                stmt.bindLong(6, value.type);
                stmt.bindLong(7, value.status);
                // If the converter returns null the column is set to NULL; otherwise its text form
                // is stored and later passed back to stringToList.
                final String _tmp = listConverter.listToString(value.workoutIds);
                if (_tmp == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _tmp);
                }
                final String _tmp2 = languageConverter.mapToString(value.titleLanguage);
                if (_tmp2 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, _tmp2);
                }
                final String _tmp3 = languageConverter.mapToString(value.descriptionLanguage);
                if (_tmp3 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, _tmp3);
                }
                stmt.bindLong(11, value.restTime);
                // Booleans are stored as integers, true as 1 and false as 0, matching the non-zero
                // test used when reading.
                final int _tmp4 = value.restForce ? 1 : 0;
                stmt.bindLong(12, _tmp4);
                // levelIndex and both estimates are bound as doubles and read back with getFloat;
                // a float such as 2.5f widens to double exactly and narrows back to the same
                // value.
                stmt.bindDouble(13, value.levelIndex);
                final int _tmp5 = value.levelForce ? 1 : 0;
                stmt.bindLong(14, _tmp5);
                stmt.bindDouble(15, value.estimateMinutes);
                stmt.bindDouble(16, value.estimateCalories);
                // The target row is chosen by the Section's own id, so the `id` assignment at
                // index 1 writes the same value back and leaves the key as it was.
                stmt.bindLong(17, value.id);
            }
        };
    }

    /**
     * Builds the SELECT once and returns an object wrapping a Callable; nothing is read here, and
     * each call() reads the whole table into a fresh list.
     */
    @Override
    public Maybe<List<Section>> loadAll() {
        final String _sql = "SELECT * FROM `section`";
        // Acquired with zero argument slots because the SQL has no placeholders, so nothing is
        // bound before querying.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Callable<List<Section>> _callable = new Callable<List<Section>>() {
            @Override
            public List<Section> call() throws Exception {
                // Runs on whatever thread invokes call(), without copying the cursor and with no
                // cancellation signal; the finally block closes the cursor even when a column
                // lookup throws.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Indexes are resolved by name before the loop, so the mapping does not depend
                    // on the column order of SELECT *; a missing column throws before any row is
                    // read.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb");
                    final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfWorkoutIds = CursorUtil.getColumnIndexOrThrow(_cursor, "workoutsId");
                    final int _cursorIndexOfTitleLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "title_language");
                    final int _cursorIndexOfDescriptionLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "description_language");
                    final int _cursorIndexOfRestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "rest_time");
                    final int _cursorIndexOfRestForce = CursorUtil.getColumnIndexOrThrow(_cursor, "rest_force");
                    final int _cursorIndexOfLevelIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "level_index");
                    final int _cursorIndexOfLevelForce = CursorUtil.getColumnIndexOrThrow(_cursor, "level_force");
                    final int _cursorIndexOfEstimateMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "est_mins");
                    final int _cursorIndexOfEstimateCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "est_calories");
                    // Sized from the row count so the list never has to grow; an empty table
                    // yields an empty list, never null.
                    final List<Section> _result = new ArrayList<Section>(_cursor.getCount());
                    // The cursor starts before the first row, so moveToNext visits every row
                    // exactly once, in the order SQLite returns them.
                    while (_cursor.moveToNext()) {
                        final Section _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpTitle;
                        // A NULL column is read as null without calling getString, so nullable
                        // fields keep the NULL written by the update adapter.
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
                        final String _tmpThumb;
                        if (_cursor.isNull(_cursorIndexOfThumb)) {
                            _tmpThumb = null;
                        } else {
                            _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
                        }
                        final int _tmpLevel;
                        _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
                        final int _tmpType;
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        final int _tmpStatus;
                        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        final List<String> _tmpWorkoutIds;
                        final String _tmp;
                        // The raw text, or null for a NULL column, goes to the converter, which
                        // alone decides what list a null becomes.
                        if (_cursor.isNull(_cursorIndexOfWorkoutIds)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfWorkoutIds);
                        }
                        _tmpWorkoutIds = listConverter.stringToList(_tmp);
                        final LocalizedText _tmpTitleLanguage;
                        final String _tmp2;
                        if (_cursor.isNull(_cursorIndexOfTitleLanguage)) {
                            _tmp2 = null;
                        } else {
                            _tmp2 = _cursor.getString(_cursorIndexOfTitleLanguage);
                        }
                        _tmpTitleLanguage = languageConverter.stringToMap(_tmp2);
                        final LocalizedText _tmpDescriptionLanguage;
                        final String _tmp3;
                        if (_cursor.isNull(_cursorIndexOfDescriptionLanguage)) {
                            _tmp3 = null;
                        } else {
                            _tmp3 = _cursor.getString(_cursorIndexOfDescriptionLanguage);
                        }
                        _tmpDescriptionLanguage = languageConverter.stringToMap(_tmp3);
                        final int _tmpRestTime;
                        _tmpRestTime = _cursor.getInt(_cursorIndexOfRestTime);
                        final boolean _tmpRestForce;
                        final int _tmp4;
                        _tmp4 = _cursor.getInt(_cursorIndexOfRestForce);
                        // Any non-zero stored value counts as true, so 1 and 2 both read as true
                        // and only 0 reads as false.
                        _tmpRestForce = _tmp4 != 0;
                        final float _tmpLevelIndex;
                        _tmpLevelIndex = _cursor.getFloat(_cursorIndexOfLevelIndex);
                        final boolean _tmpLevelForce;
                        final int _tmp5;
                        _tmp5 = _cursor.getInt(_cursorIndexOfLevelForce);
                        _tmpLevelForce = _tmp5 != 0;
                        final float _tmpEstimateMinutes;
                        _tmpEstimateMinutes = _cursor.getFloat(_cursorIndexOfEstimateMinutes);
                        final float _tmpEstimateCalories;
                        _tmpEstimateCalories = _cursor.getFloat(_cursorIndexOfEstimateCalories);
                        // Constructor arguments follow the table's column order, id first and
                        // est_calories last; adding a column means changing this call, the column
                        // lookups and the update binding together.
                        _item = new Section(_tmpId, _tmpTitle, _tmpDescription, _tmpThumb, _tmpLevel, _tmpType, _tmpStatus, _tmpWorkoutIds, _tmpTitleLanguage, _tmpDescriptionLanguage, _tmpRestTime, _tmpRestForce, _tmpLevelIndex, _tmpLevelForce, _tmpEstimateMinutes, _tmpEstimateCalories);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The query is reused on every subscription, so it is only released once the callable is collected
            @Override
            public void finalize() {
                _statement.release();
            }
        };

        return Maybe.fromCallable(_callable);
    }

    /**
     * Queries immediately on the calling thread and returns the first matching row as a Section,
     * or null when no row matches.
     */
    @Override
    public Section findById(String searchId) {
        // `id` is compared with LIKE against the bound text, and LIMIT 1 keeps at most one row
        // even when several match.
        final String _sql = "SELECT * FROM `section` WHERE id LIKE ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null searchId binds SQL NULL; LIKE against NULL is never true, so that case always
        // returns null.
        if (searchId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, searchId);
        }
        // Room's check that this blocking read is not made inside a suspending transaction; it
        // throws if it is.
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb");
            final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfWorkoutIds = CursorUtil.getColumnIndexOrThrow(_cursor, "workoutsId");
            final int _cursorIndexOfTitleLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "title_language");
            final int _cursorIndexOfDescriptionLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "description_language");
            final int _cursorIndexOfRestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "rest_time");
            final int _cursorIndexOfRestForce = CursorUtil.getColumnIndexOrThrow(_cursor, "rest_force");
            final int _cursorIndexOfLevelIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "level_index");
            final int _cursorIndexOfLevelForce = CursorUtil.getColumnIndexOrThrow(_cursor, "level_force");
            final int _cursorIndexOfEstimateMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "est_mins");
            final int _cursorIndexOfEstimateCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "est_calories");
            final Section _result;
            // moveToFirst returns false on an empty result, which leads to the null branch below;
            // only the first row is ever converted.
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
                final String _tmpThumb;
                if (_cursor.isNull(_cursorIndexOfThumb)) {
                    _tmpThumb = null;
                } else {
                    _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
                }
                final int _tmpLevel;
                _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                final List<String> _tmpWorkoutIds;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfWorkoutIds)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfWorkoutIds);
                }
                _tmpWorkoutIds = listConverter.stringToList(_tmp);
                final LocalizedText _tmpTitleLanguage;
                final String _tmp2;
                if (_cursor.isNull(_cursorIndexOfTitleLanguage)) {
                    _tmp2 = null;
                } else {
                    _tmp2 = _cursor.getString(_cursorIndexOfTitleLanguage);
                }
                _tmpTitleLanguage = languageConverter.stringToMap(_tmp2);
                final LocalizedText _tmpDescriptionLanguage;
                final String _tmp3;
                if (_cursor.isNull(_cursorIndexOfDescriptionLanguage)) {
                    _tmp3 = null;
                } else {
                    _tmp3 = _cursor.getString(_cursorIndexOfDescriptionLanguage);
                }
                _tmpDescriptionLanguage = languageConverter.stringToMap(_tmp3);
                final int _tmpRestTime;
                _tmpRestTime = _cursor.getInt(_cursorIndexOfRestTime);
                final boolean _tmpRestForce;
                final int _tmp4;
                _tmp4 = _cursor.getInt(_cursorIndexOfRestForce);
                _tmpRestForce = _tmp4 != 0;
                final float _tmpLevelIndex;
                _tmpLevelIndex = _cursor.getFloat(_cursorIndexOfLevelIndex);
                final boolean _tmpLevelForce;
                final int _tmp5;
                _tmp5 = _cursor.getInt(_cursorIndexOfLevelForce);
                _tmpLevelForce = _tmp5 != 0;
                final float _tmpEstimateMinutes;
                _tmpEstimateMinutes = _cursor.getFloat(_cursorIndexOfEstimateMinutes);
                final float _tmpEstimateCalories;
                _tmpEstimateCalories = _cursor.getFloat(_cursorIndexOfEstimateCalories);
                _result = new Section(_tmpId, _tmpTitle, _tmpDescription, _tmpThumb, _tmpLevel, _tmpType, _tmpStatus, _tmpWorkoutIds, _tmpTitleLanguage, _tmpDescriptionLanguage, _tmpRestTime, _tmpRestForce, _tmpLevelIndex, _tmpLevelForce, _tmpEstimateMinutes, _tmpEstimateCalories);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the pooled query is released, on every exit path
            // including a failed column lookup; the query must not be used after release.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Builds an IN list sized to the array, binds each id in order and returns every matching row;
     * searchIds must not be null because its length is read before anything else.
     */
    @Override
    public List<Section> findByIds(String[] searchIds) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM `section` WHERE id IN (");
        final int _inputSize = searchIds.length;
        // Appends one comma-separated placeholder per id: three ids give `IN (?,?,?)`, and an
        // empty array gives `IN ()`.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // One argument slot per placeholder, so the pooled query can hold every id bound below.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        // Bind indexes start at 1 and advance once per element, so the third id fills the third
        // placeholder; a null element binds NULL, which matches no row.
        int _argIndex = 1;
        for (String _item : searchIds) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // Same blocking-read check as findById, made after binding and before the query runs.
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb");
            final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfWorkoutIds = CursorUtil.getColumnIndexOrThrow(_cursor, "workoutsId");
            final int _cursorIndexOfTitleLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "title_language");
            final int _cursorIndexOfDescriptionLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "description_language");
            final int _cursorIndexOfRestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "rest_time");
            final int _cursorIndexOfRestForce = CursorUtil.getColumnIndexOrThrow(_cursor, "rest_force");
            final int _cursorIndexOfLevelIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "level_index");
            final int _cursorIndexOfLevelForce = CursorUtil.getColumnIndexOrThrow(_cursor, "level_force");
            final int _cursorIndexOfEstimateMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "est_mins");
            final int _cursorIndexOfEstimateCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "est_calories");
            // IN tests membership, so repeated ids do not repeat rows, and with no ORDER BY the
            // list order is not tied to the order of searchIds.
            final List<Section> _result = new ArrayList<Section>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Section _item_1;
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
                final String _tmpThumb;
                if (_cursor.isNull(_cursorIndexOfThumb)) {
                    _tmpThumb = null;
                } else {
                    _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
                }
                final int _tmpLevel;
                _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                final List<String> _tmpWorkoutIds;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfWorkoutIds)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfWorkoutIds);
                }
                _tmpWorkoutIds = listConverter.stringToList(_tmp);
                final LocalizedText _tmpTitleLanguage;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfTitleLanguage)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfTitleLanguage);
                }
                _tmpTitleLanguage = languageConverter.stringToMap(_tmp_1);
                final LocalizedText _tmpDescriptionLanguage;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfDescriptionLanguage)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfDescriptionLanguage);
                }
                _tmpDescriptionLanguage = languageConverter.stringToMap(_tmp_2);
                final int _tmpRestTime;
                _tmpRestTime = _cursor.getInt(_cursorIndexOfRestTime);
                final boolean _tmpRestForce;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfRestForce);
                _tmpRestForce = _tmp_3 != 0;
                final float _tmpLevelIndex;
                _tmpLevelIndex = _cursor.getFloat(_cursorIndexOfLevelIndex);
                final boolean _tmpLevelForce;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfLevelForce);
                _tmpLevelForce = _tmp_4 != 0;
                final float _tmpEstimateMinutes;
                _tmpEstimateMinutes = _cursor.getFloat(_cursorIndexOfEstimateMinutes);
                final float _tmpEstimateCalories;
                _tmpEstimateCalories = _cursor.getFloat(_cursorIndexOfEstimateCalories);
                _item_1 = new Section(_tmpId, _tmpTitle, _tmpDescription, _tmpThumb, _tmpLevel, _tmpType, _tmpStatus, _tmpWorkoutIds, _tmpTitleLanguage, _tmpDescriptionLanguage, _tmpRestTime, _tmpRestForce, _tmpLevelIndex, _tmpLevelForce, _tmpEstimateMinutes, _tmpEstimateCalories);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            // Releasing hands the query back to Room's pool only after the cursor is closed, and
            // happens whether or not conversion threw.
            _statement.release();
        }
    }

    /**
     * Returns an object wrapping the work; nothing is written until the lambda below runs, and it
     * can run again with the same list.
     */
    @Override
    public Completable update(final List<Section> sections) {
        return Completable.fromCallable(() -> {
            // Every section is updated inside one transaction, so either all statements commit or
            // none of them do.
            database.beginTransaction();
            try {
                // Runs the update statement once per element in list order, binding each Section
                // through updateAdapter.
                updateAdapter.handleMultiple(sections);
                // Success is marked only after every update has finished; if handleMultiple
                // throws, this line is skipped and endTransaction rolls the whole batch back.
                database.setTransactionSuccessful();
                // The lambda returns null because the operation has no result value.
                return null;
            } finally {
                database.endTransaction();
            }
        });
    }
}
