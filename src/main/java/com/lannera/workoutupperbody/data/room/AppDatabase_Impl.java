/*
 * Defines the schema for seven SQLite tables behind the app's user data and hands out one lazily
 * built DAO per data area through double-checked getters. createOpenHelper wires a RoomOpenHelper
 * whose delegate creates, drops and validates tables and relays lifecycle events to registered
 * callbacks. createInvalidationTracker lists the same seven tables so query observers learn of
 * changes. clearAllTables empties those tables in one transaction and then compacts the file.
 * Every table name appears in clearAllTables, createInvalidationTracker, createAllTables,
 * dropAllTables and onValidateSchema, so adding or renaming a table means editing all five places
 * in step.
 */
package com.lannera.workoutupperbody.data.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.db.dao.BaseDao;
import app.db.dao.ChallengeUserDao;
import app.db.dao.ChallengeUserDaoImpl;
import app.db.dao.DayHistoryDao;
import app.db.dao.DayHistoryDaoImpl;
import app.db.dao.ReminderDao;
import app.db.dao.ReminderDaoImpl;
import app.db.dao.RowInserters;
import app.db.dao.SectionHistoryDao;
import app.db.dao.SectionHistoryDaoImpl;
import app.db.dao.SectionUserDao;
import app.db.dao.SectionUserDaoImpl;
import app.db.dao.SettingDao;
import app.db.dao.SettingDaoImpl;
import app.db.dao.WorkoutUserDao;
import app.db.dao.WorkoutUserDaoImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database that the rest of the app reaches through AppDatabase; each DAO field stays
 * null until its getter first runs, and after that the same instance is returned for the life of
 * this object.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field is volatile so that the unsynchronized null check in its getter sees a fully
   * built instance that another thread published inside the synchronized block.
   */
  public volatile SectionUserDao sectionUserDao;

  public volatile WorkoutUserDao workoutUserDao;

  public volatile DayHistoryDao dayHistoryDao;

  public volatile ReminderDao reminderDao;

  public volatile ChallengeUserDao challengeUserDao;

  public volatile SectionHistoryDao sectionHistoryDao;

  public volatile SettingDao settingsDao;

  /**
   * Holds a RowInserters instance, not a separately named BaseDao class, and has no table of its
   * own in the schema below.
   */
  public volatile BaseDao baseDao;

  /**
   * Double-checked lazy initialization: the fast path reads the volatile field without locking,
   * and only the first callers take the monitor on this database object.
   */
  @Override
  public ChallengeUserDao getChallengeUserDao() {
    if (challengeUserDao != null) {
      return challengeUserDao;
    } else {
      synchronized(this) {
        // The second null check inside the lock stops two threads that both saw null from each
        // building a ChallengeUserDaoImpl; the one that enters second returns the instance the
        // first one stored.
        if(challengeUserDao == null) {
          challengeUserDao = new ChallengeUserDaoImpl(this);
        }
        return challengeUserDao;
      }
    }
  }

  /**
   * Deletes every row from all seven tables as one unit, so either all are emptied or, if any
   * DELETE throws, none are.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the configuration allows main-thread queries,
    // because the deletes and VACUUM below can block for a long time.
    super.assertNotMainThread();
    // The writable handle is taken once and reused after the transaction ends, because the
    // checkpoint and VACUUM in the finally block need it too.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Goes through super.beginTransaction rather than _db directly so the invalidation tracker's
      // bookkeeping runs and observers of these tables are notified when the transaction ends.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `section_user`");
      _db.execSQL("DELETE FROM `workout_user`");
      _db.execSQL("DELETE FROM `day_history`");
      _db.execSQL("DELETE FROM `reminder`");
      _db.execSQL("DELETE FROM `challenge_user`");
      _db.execSQL("DELETE FROM `section_history`");
      _db.execSQL("DELETE FROM `settings`");
      // If any DELETE above throws, this line is skipped and endTransaction rolls back every
      // delete already done.
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even on failure, so the transaction never stays open; it commits only
      // when setTransactionSuccessful was reached.
      super.endTransaction();
      // A full WAL checkpoint copies logged pages into the main database file; the returned cursor
      // is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it runs only when no outer transaction is
      // still open, for example when the caller began one before calling this method.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Both maps are empty because the schema has no FTS shadow tables and no views; the varargs
   * names are the tables whose changes observers can be told about.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "section_user","workout_user","day_history","reminder","challenge_user","section_history","settings");
  }

  /**
   * Builds the SQLite open helper whose callback decides on open whether to create, migrate or
   * validate the file, and passes the database name and context from the configuration.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 11; the two hash strings are handed to RoomOpenHelper,
    // which checks them against the identity hash stored in room_master_table when an existing
    // file is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(11) {

        @Override
        public void createAllTables(SupportSQLiteDatabase _db) {
          // Column order and types here must match the TableInfo built for section_user in
          // onValidateSchema; for instance updated is written without NOT NULL, and the validator
          // expects notNull false for it.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `section_user` (`id` TEXT NOT NULL, `isFavorite` INTEGER NOT NULL, `status` INTEGER NOT NULL, `unlockTime` INTEGER NOT NULL, `updated` INTEGER, `timestamp` INTEGER NOT NULL, `workoutsId` TEXT, PRIMARY KEY(`id`))");
          // workoutUserId is the primary key and id is a plain nullable TEXT column, so many rows
          // may share one id value.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `workout_user` (`workoutUserId` TEXT NOT NULL, `id` TEXT, `time` INTEGER NOT NULL, `count` INTEGER NOT NULL, `status` INTEGER NOT NULL, `calories` REAL NOT NULL, `isReplaced` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`workoutUserId`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `day_history` (`id` INTEGER NOT NULL, `date` INTEGER, `weight` REAL NOT NULL, `height` REAL NOT NULL, `calories` REAL NOT NULL, `exercises` INTEGER NOT NULL, `minutes` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `reminder` (`id` INTEGER NOT NULL, `title` TEXT, `hours` INTEGER NOT NULL, `mins` INTEGER NOT NULL, `repeats` TEXT, `isEnable` INTEGER NOT NULL, `isAdmin` INTEGER NOT NULL, `isDisplay` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `challenge_user` (`id` TEXT NOT NULL, `challengeId` TEXT, `state` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `section_history` (`id` INTEGER NOT NULL, `calendar` INTEGER, `title` TEXT, `totalTime` INTEGER NOT NULL, `calories` REAL NOT NULL, `sectionId` TEXT, `thumb` TEXT, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `settings` (`id` TEXT NOT NULL, `value` TEXT, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))");
          // room_master_table records the identity hash that lets a later open detect a schema
          // mismatch; IF NOT EXISTS keeps this safe when the table is already present.
          _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
          // INSERT OR REPLACE on a fixed id keeps a single row, so running this again overwrites
          // the hash instead of adding a second row.
          _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'da30266abd40d76442a7cf8c4250106f')");
        }

        // Used for destructive migration: all seven tables are dropped and the callbacks are told
        // only after the drops, so a callback sees an empty schema.
        @Override
        public void dropAllTables(SupportSQLiteDatabase _db) {
          _db.execSQL("DROP TABLE IF EXISTS `section_user`");
          _db.execSQL("DROP TABLE IF EXISTS `workout_user`");
          _db.execSQL("DROP TABLE IF EXISTS `day_history`");
          _db.execSQL("DROP TABLE IF EXISTS `reminder`");
          _db.execSQL("DROP TABLE IF EXISTS `challenge_user`");
          _db.execSQL("DROP TABLE IF EXISTS `section_history`");
          _db.execSQL("DROP TABLE IF EXISTS `settings`");
          // mCallbacks may be null when no callbacks were registered, so every loop over it is
          // guarded.
          if (mCallbacks != null) {
            for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
              mCallbacks.get(_i).onDestructiveMigration(_db);
            }
          }
        }

        // Runs after createAllTables on a brand-new file and only forwards the event to the
        // registered callbacks in list order.
        @Override
        public void onCreate(SupportSQLiteDatabase _db) {
          if (mCallbacks != null) {
            for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
              mCallbacks.get(_i).onCreate(_db);
            }
          }
        }

        @Override
        public void onOpen(SupportSQLiteDatabase _db) {
          // mDatabase must be set before the tracker is initialized, because the tracker and any
          // callback that reads mDatabase rely on it.
          mDatabase = _db;
          // Sets up the invalidation tracker on this connection so that writes to the seven tables
          // can reach observers from this point on.
          internalInitInvalidationTracker(_db);
          if (mCallbacks != null) {
            for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
              mCallbacks.get(_i).onOpen(_db);
            }
          }
        }

        // Removes any FTS sync triggers before migrations change tables; the schema here declares
        // no FTS tables.
        @Override
        public void onPreMigrate(SupportSQLiteDatabase _db) {
          DBUtil.dropFtsSyncTriggers(_db);
        }

        // Left empty, so nothing runs after migrations finish.
        @Override
        public void onPostMigrate(SupportSQLiteDatabase _db) {
        }

        // Compares the live schema with the expected one table by table and returns at the first
        // mismatch, so tables after a failing one are not checked; the message names the table,
        // its model class, and the expected and found descriptions.
        @Override
        public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
          // The capacity given to each HashMap equals that table's column count (7 here) and is
          // only a sizing hint, not a limit.
          final HashMap<String, TableInfo.Column> _columnsSectionUser = new HashMap<String, TableInfo.Column>(7);
          // Arguments are name, declared type, notNull, position in the primary key (1 is the
          // first key column, 0 means not in the key), default value and origin; id is therefore
          // the sole key column.
          final TableInfo.Column _columnIDSectionUser = new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY);
          _columnsSectionUser.put("id", _columnIDSectionUser);
          final TableInfo.Column _columnIsFavoriteSectionUser = new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY);
          _columnsSectionUser.put("isFavorite", _columnIsFavoriteSectionUser);
          final TableInfo.Column _columnStatusSectionUser = new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY);
          _columnsSectionUser.put("status", _columnStatusSectionUser);
          final TableInfo.Column _columnUnlockTimeSectionUser = new TableInfo.Column("unlockTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY);
          _columnsSectionUser.put("unlockTime", _columnUnlockTimeSectionUser);
          // notNull is false here, matching the CREATE statement where updated has no NOT NULL; if
          // either side changes alone, validation fails.
          final TableInfo.Column _columnUpdatedSectionUser = new TableInfo.Column("updated", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY);
          _columnsSectionUser.put("updated", _columnUpdatedSectionUser);
          final TableInfo.Column _columnTimestampSectionUser = new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY);
          _columnsSectionUser.put("timestamp", _columnTimestampSectionUser);
          final TableInfo.Column _columnWorkoutsIdSectionUser = new TableInfo.Column("workoutsId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY);
          _columnsSectionUser.put("workoutsId", _columnWorkoutsIdSectionUser);
          // Empty sets mean the table is expected to have no foreign keys and no indices; an index
          // added to the file without being listed here makes equals fail.
          final HashSet<TableInfo.ForeignKey> _foreignKeysSectionUser = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesSectionUser = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoSectionUser = new TableInfo("section_user", _columnsSectionUser, _foreignKeysSectionUser, _indicesSectionUser);
          // Reads the table's current columns, foreign keys and indices from the open file so they
          // can be compared with the expected TableInfo.
          final TableInfo _existingSectionUser = TableInfo.read(_db, "section_user");
          // equals compares table name, columns, foreign keys and indices; a mismatch in any of
          // them fails validation and stops the method here.
          if (! _infoSectionUser.equals(_existingSectionUser)) {
            return new RoomOpenHelper.ValidationResult(false, "section_user(com.lannera.workoutupperbody.data.model.SectionUser).\n"
                    + " Expected:\n" + _infoSectionUser + "\n"
                    + " Found:\n" + _existingSectionUser);
          }
          // Eight columns: workoutUserId is the key and id is nullable; calories is the only REAL
          // column.
          final HashMap<String, TableInfo.Column> _columnsWorkoutUser = new HashMap<String, TableInfo.Column>(8);
          final TableInfo.Column _columnWorkoutUserIdWorkoutUser = new TableInfo.Column("workoutUserId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY);
          _columnsWorkoutUser.put("workoutUserId", _columnWorkoutUserIdWorkoutUser);
          final TableInfo.Column _columnIDWorkoutUser = new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY);
          _columnsWorkoutUser.put("id", _columnIDWorkoutUser);
          final TableInfo.Column _columnTimeWorkoutUser = new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY);
          _columnsWorkoutUser.put("time", _columnTimeWorkoutUser);
          final TableInfo.Column _columnCountWorkoutUser = new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY);
          _columnsWorkoutUser.put("count", _columnCountWorkoutUser);
          final TableInfo.Column _columnStatusWorkoutUser = new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY);
          _columnsWorkoutUser.put("status", _columnStatusWorkoutUser);
          final TableInfo.Column _columnCaloriesWorkoutUser = new TableInfo.Column("calories", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY);
          _columnsWorkoutUser.put("calories", _columnCaloriesWorkoutUser);
          final TableInfo.Column _columnIsReplacedWorkoutUser = new TableInfo.Column("isReplaced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY);
          _columnsWorkoutUser.put("isReplaced", _columnIsReplacedWorkoutUser);
          final TableInfo.Column _columnTimestampWorkoutUser = new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY);
          _columnsWorkoutUser.put("timestamp", _columnTimestampWorkoutUser);
          final HashSet<TableInfo.ForeignKey> _foreignKeysWorkoutUser = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesWorkoutUser = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoWorkoutUser = new TableInfo("workout_user", _columnsWorkoutUser, _foreignKeysWorkoutUser, _indicesWorkoutUser);
          final TableInfo _existingWorkoutUser = TableInfo.read(_db, "workout_user");
          if (! _infoWorkoutUser.equals(_existingWorkoutUser)) {
            return new RoomOpenHelper.ValidationResult(false, "workout_user(com.lannera.workoutupperbody.data.model.WorkoutUser).\n"
                    + " Expected:\n" + _infoWorkoutUser + "\n"
                    + " Found:\n" + _existingWorkoutUser);
          }
          // day_history uses an INTEGER key; date is the only nullable column, while weight,
          // height and calories are REAL NOT NULL.
          final HashMap<String, TableInfo.Column> _columnsDayHistory = new HashMap<String, TableInfo.Column>(8);
          final TableInfo.Column _columnIDDayHistory = new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY);
          _columnsDayHistory.put("id", _columnIDDayHistory);
          final TableInfo.Column _columnDateDayHistory = new TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY);
          _columnsDayHistory.put("date", _columnDateDayHistory);
          final TableInfo.Column _columnWeightDayHistory = new TableInfo.Column("weight", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY);
          _columnsDayHistory.put("weight", _columnWeightDayHistory);
          final TableInfo.Column _columnHeightDayHistory = new TableInfo.Column("height", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY);
          _columnsDayHistory.put("height", _columnHeightDayHistory);
          final TableInfo.Column _columnCaloriesDayHistory = new TableInfo.Column("calories", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY);
          _columnsDayHistory.put("calories", _columnCaloriesDayHistory);
          final TableInfo.Column _columnExercisesDayHistory = new TableInfo.Column("exercises", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY);
          _columnsDayHistory.put("exercises", _columnExercisesDayHistory);
          final TableInfo.Column _columnMinutesDayHistory = new TableInfo.Column("minutes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY);
          _columnsDayHistory.put("minutes", _columnMinutesDayHistory);
          final TableInfo.Column _columnTimestampDayHistory = new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY);
          _columnsDayHistory.put("timestamp", _columnTimestampDayHistory);
          final HashSet<TableInfo.ForeignKey> _foreignKeysDayHistory = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesDayHistory = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoDayHistory = new TableInfo("day_history", _columnsDayHistory, _foreignKeysDayHistory, _indicesDayHistory);
          final TableInfo _existingDayHistory = TableInfo.read(_db, "day_history");
          if (! _infoDayHistory.equals(_existingDayHistory)) {
            return new RoomOpenHelper.ValidationResult(false, "day_history(com.lannera.workoutupperbody.data.model.DayHistoryModel).\n"
                    + " Expected:\n" + _infoDayHistory + "\n"
                    + " Found:\n" + _existingDayHistory);
          }
          // Nine columns: title and repeats are nullable TEXT, and hours, mins and the three flag
          // columns are INTEGER NOT NULL.
          final HashMap<String, TableInfo.Column> _columnsReminder = new HashMap<String, TableInfo.Column>(9);
          final TableInfo.Column _columnIDReminder = new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY);
          _columnsReminder.put("id", _columnIDReminder);
          final TableInfo.Column _columnTitleReminder = new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY);
          _columnsReminder.put("title", _columnTitleReminder);
          final TableInfo.Column _columnHoursReminder = new TableInfo.Column("hours", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY);
          _columnsReminder.put("hours", _columnHoursReminder);
          final TableInfo.Column _columnMinsReminder = new TableInfo.Column("mins", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY);
          _columnsReminder.put("mins", _columnMinsReminder);
          final TableInfo.Column _columnRepeatsReminder = new TableInfo.Column("repeats", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY);
          _columnsReminder.put("repeats", _columnRepeatsReminder);
          final TableInfo.Column _columnIsEnableReminder = new TableInfo.Column("isEnable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY);
          _columnsReminder.put("isEnable", _columnIsEnableReminder);
          final TableInfo.Column _columnIsAdminReminder = new TableInfo.Column("isAdmin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY);
          _columnsReminder.put("isAdmin", _columnIsAdminReminder);
          final TableInfo.Column _columnIsDisplayReminder = new TableInfo.Column("isDisplay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY);
          _columnsReminder.put("isDisplay", _columnIsDisplayReminder);
          final TableInfo.Column _columnTimestampReminder = new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY);
          _columnsReminder.put("timestamp", _columnTimestampReminder);
          final HashSet<TableInfo.ForeignKey> _foreignKeysReminder = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesReminder = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoReminder = new TableInfo("reminder", _columnsReminder, _foreignKeysReminder, _indicesReminder);
          final TableInfo _existingReminder = TableInfo.read(_db, "reminder");
          if (! _infoReminder.equals(_existingReminder)) {
            return new RoomOpenHelper.ValidationResult(false, "reminder(com.lannera.workoutupperbody.data.model.Reminder).\n"
                    + " Expected:\n" + _infoReminder + "\n"
                    + " Found:\n" + _existingReminder);
          }
          // Four columns, with only challengeId allowed to be null.
          final HashMap<String, TableInfo.Column> _columnsChallengeUser = new HashMap<String, TableInfo.Column>(4);
          final TableInfo.Column _columnIDChallengeUser = new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY);
          _columnsChallengeUser.put("id", _columnIDChallengeUser);
          final TableInfo.Column _columnChallengeIdChallengeUser = new TableInfo.Column("challengeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY);
          _columnsChallengeUser.put("challengeId", _columnChallengeIdChallengeUser);
          final TableInfo.Column _columnStateChallengeUser = new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY);
          _columnsChallengeUser.put("state", _columnStateChallengeUser);
          final TableInfo.Column _columnTimestampChallengeUser = new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY);
          _columnsChallengeUser.put("timestamp", _columnTimestampChallengeUser);
          final HashSet<TableInfo.ForeignKey> _foreignKeysChallengeUser = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesChallengeUser = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoChallengeUser = new TableInfo("challenge_user", _columnsChallengeUser, _foreignKeysChallengeUser, _indicesChallengeUser);
          final TableInfo _existingChallengeUser = TableInfo.read(_db, "challenge_user");
          if (! _infoChallengeUser.equals(_existingChallengeUser)) {
            return new RoomOpenHelper.ValidationResult(false, "challenge_user(com.lannera.workoutupperbody.data.model.ChallengeDayUser).\n"
                    + " Expected:\n" + _infoChallengeUser + "\n"
                    + " Found:\n" + _existingChallengeUser);
          }
          // calendar, title, sectionId and thumb may be null, while totalTime, calories and
          // timestamp may not.
          final HashMap<String, TableInfo.Column> _columnsSectionHistory = new HashMap<String, TableInfo.Column>(8);
          final TableInfo.Column _columnIDSectionHistory = new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY);
          _columnsSectionHistory.put("id", _columnIDSectionHistory);
          final TableInfo.Column _columnCalendarSectionHistory = new TableInfo.Column("calendar", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY);
          _columnsSectionHistory.put("calendar", _columnCalendarSectionHistory);
          final TableInfo.Column _columnTitleSectionHistory = new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY);
          _columnsSectionHistory.put("title", _columnTitleSectionHistory);
          final TableInfo.Column _columnTotalTimeSectionHistory = new TableInfo.Column("totalTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY);
          _columnsSectionHistory.put("totalTime", _columnTotalTimeSectionHistory);
          final TableInfo.Column _columnCaloriesSectionHistory = new TableInfo.Column("calories", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY);
          _columnsSectionHistory.put("calories", _columnCaloriesSectionHistory);
          final TableInfo.Column _columnSectionIdSectionHistory = new TableInfo.Column("sectionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY);
          _columnsSectionHistory.put("sectionId", _columnSectionIdSectionHistory);
          final TableInfo.Column _columnThumbSectionHistory = new TableInfo.Column("thumb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY);
          _columnsSectionHistory.put("thumb", _columnThumbSectionHistory);
          final TableInfo.Column _columnTimestampSectionHistory = new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY);
          _columnsSectionHistory.put("timestamp", _columnTimestampSectionHistory);
          final HashSet<TableInfo.ForeignKey> _foreignKeysSectionHistory = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesSectionHistory = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoSectionHistory = new TableInfo("section_history", _columnsSectionHistory, _foreignKeysSectionHistory, _indicesSectionHistory);
          final TableInfo _existingSectionHistory = TableInfo.read(_db, "section_history");
          if (! _infoSectionHistory.equals(_existingSectionHistory)) {
            return new RoomOpenHelper.ValidationResult(false, "section_history(com.lannera.workoutupperbody.data.model.SectionHistory).\n"
                    + " Expected:\n" + _infoSectionHistory + "\n"
                    + " Found:\n" + _existingSectionHistory);
          }
          // settings is keyed by a TEXT id, and value is a nullable TEXT column.
          final HashMap<String, TableInfo.Column> _columnsSettings = new HashMap<String, TableInfo.Column>(3);
          final TableInfo.Column _columnIDSettings = new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY);
          _columnsSettings.put("id", _columnIDSettings);
          final TableInfo.Column _columnValueSettings = new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY);
          _columnsSettings.put("value", _columnValueSettings);
          final TableInfo.Column _columnTimestampSettings = new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY);
          _columnsSettings.put("timestamp", _columnTimestampSettings);
          final HashSet<TableInfo.ForeignKey> _foreignKeysSettings = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesSettings = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoSettings = new TableInfo("settings", _columnsSettings, _foreignKeysSettings, _indicesSettings);
          final TableInfo _existingSettings = TableInfo.read(_db, "settings");
          if (! _infoSettings.equals(_existingSettings)) {
            return new RoomOpenHelper.ValidationResult(false, "settings(com.lannera.workoutupperbody.data.model.Settings).\n"
                    + " Expected:\n" + _infoSettings + "\n"
                    + " Found:\n" + _existingSettings);
          }
          // Reached only after all seven tables matched, so a passing result means the whole
          // schema agrees.
          return new RoomOpenHelper.ValidationResult(true, null);
        }
      }, "da30266abd40d76442a7cf8c4250106f", "8e0943e1f1213d71ca9d6c177ba33dec");
    // The helper gets the name and context from the configuration plus the callback built above,
    // so open, create and migrate events all go through that delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(_openCallback)
            .build();
    // The concrete helper comes from whichever factory the configuration supplies, so this method
    // does not depend on a particular SQLite implementation.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Same double-checked pattern as the other DAO getters; the DAO is built with this database as
   * its argument.
   */
  @Override
  public DayHistoryDao getDayHistoryDao() {
    if (dayHistoryDao != null) {
      return dayHistoryDao;
    } else {
      synchronized(this) {
        if(dayHistoryDao == null) {
          dayHistoryDao = new DayHistoryDaoImpl(this);
        }
        return dayHistoryDao;
      }
    }
  }

  /**
   * Maps each DAO interface to the type converter classes it needs; every list is empty, so no DAO
   * asks for any converter.
   */
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // A fresh map is built on every call, so callers get a new map each time rather than shared
    // state.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SectionUserDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(WorkoutUserDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DayHistoryDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ReminderDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ChallengeUserDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SectionHistoryDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SettingDao.class, Collections.<Class<?>>emptyList());
    // BaseDao is listed here as well, even though it has no matching table.
    _typeConvertersMap.put(BaseDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  /**
   * Lazily builds one ReminderDaoImpl under the database monitor and returns it on all later
   * calls.
   */
  @Override
  public ReminderDao getReminderDao() {
    if (reminderDao != null) {
      return reminderDao;
    } else {
      synchronized(this) {
        if(reminderDao == null) {
          reminderDao = new ReminderDaoImpl(this);
        }
        return reminderDao;
      }
    }
  }

  /**
   * Lazily builds one SectionHistoryDaoImpl; the inner null check keeps racing first calls from
   * each making their own.
   */
  @Override
  public SectionHistoryDao getSectionHistoryDao() {
    if (sectionHistoryDao != null) {
      return sectionHistoryDao;
    } else {
      synchronized(this) {
        if(sectionHistoryDao == null) {
          sectionHistoryDao = new SectionHistoryDaoImpl(this);
        }
        return sectionHistoryDao;
      }
    }
  }

  /**
   * Lazily builds one SectionUserDaoImpl with the same double-checked locking on this object.
   */
  @Override
  public SectionUserDao getSectionUserDao() {
    if (sectionUserDao != null) {
      return sectionUserDao;
    } else {
      synchronized(this) {
        if(sectionUserDao == null) {
          sectionUserDao = new SectionUserDaoImpl(this);
        }
        return sectionUserDao;
      }
    }
  }

  /**
   * Returns the settingsDao field, built once as a SettingDaoImpl under the monitor.
   */
  @Override
  public SettingDao getSettingsDao() {
    if (settingsDao != null) {
      return settingsDao;
    } else {
      synchronized(this) {
        if(settingsDao == null) {
          settingsDao = new SettingDaoImpl(this);
        }
        return settingsDao;
      }
    }
  }

  /**
   * Lazily builds the BaseDao; unlike the other getters, the instance it creates is a
   * RowInserters.
   */
  @Override
  public BaseDao getBaseDao() {
    if (baseDao != null) {
      return baseDao;
    } else {
      synchronized(this) {
        if(baseDao == null) {
          // Built only once under the lock, so every caller shares this RowInserters instance.
          baseDao = new RowInserters(this);
        }
        return baseDao;
      }
    }
  }

  /**
   * Lazily builds one WorkoutUserDaoImpl; all DAO getters lock the same monitor, so first calls to
   * different getters also wait on each other.
   */
  @Override
  public WorkoutUserDao getWorkoutUserDao() {
    if (workoutUserDao != null) {
      return workoutUserDao;
    } else {
      synchronized(this) {
        if(workoutUserDao == null) {
          workoutUserDao = new WorkoutUserDaoImpl(this);
        }
        return workoutUserDao;
      }
    }
  }
}
