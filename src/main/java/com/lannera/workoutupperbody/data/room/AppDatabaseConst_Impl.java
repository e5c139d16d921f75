/*
 * Defines the schema (version 1) of the three catalogue tables behind AppDatabaseConst, in the
 * same shape as AppDatabase_Impl: double-checked DAO getters, an open helper whose delegate
 * creates, drops and validates the tables and relays lifecycle events to the registered
 * callbacks (CatalogueCallback fills the tables in onCreate), an invalidation tracker over the
 * same tables, and clearAllTables. Every table name appears in clearAllTables,
 * createInvalidationTracker, createAllTables, dropAllTables and onValidateSchema.
 */
package com.lannera.workoutupperbody.data.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.db.dao.ChallengeDao;
import app.db.dao.ChallengeDaoImpl;
import app.db.dao.SectionDao;
import app.db.dao.SectionDaoImpl;
import app.db.dao.WorkoutDao;
import app.db.dao.WorkoutDaoImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabaseConst_Impl extends AppDatabaseConst {
  /**
   * The field is volatile so a DAO built by one thread is seen fully built by another thread that
   * reads it outside the lock.
   */
  public volatile SectionDao sectionDao;

  public volatile WorkoutDao workoutDao;

  public volatile ChallengeDao challengeDao;

  @Override
  public SectionDao getSectionDao() {
    // Once the DAO exists, the getter returns it without taking the lock.
    if (sectionDao != null) {
      return sectionDao;
    } else {
      synchronized(this) {
        // The check is repeated under the lock, so two threads that race past the first check
        // still build only one SectionDaoImpl.
        if(sectionDao == null) {
          sectionDao = new SectionDaoImpl(this);
        }
        return sectionDao;
      }
    }
  }

  @Override
  public WorkoutDao getWorkoutDao() {
    // Uses the same double-checked pattern as getSectionDao, so only one WorkoutDaoImpl is ever
    // built.
    if (workoutDao != null) {
      return workoutDao;
    } else {
      synchronized(this) {
        if(workoutDao == null) {
          workoutDao = new WorkoutDaoImpl(this);
        }
        return workoutDao;
      }
    }
  }

  @Override
  public ChallengeDao getChallengeDao() {
    // Uses the same double-checked pattern, so only one ChallengeDaoImpl is ever built.
    if (challengeDao != null) {
      return challengeDao;
    } else {
      synchronized(this) {
        if(challengeDao == null) {
          challengeDao = new ChallengeDaoImpl(this);
        }
        return challengeDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Room's thread check passes on the main thread only when the builder allowed main-thread
    // queries, as AppDatabaseConst's builder does.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes share one transaction, so a failure part way leaves every table as it
      // was.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `section`");
      _db.execSQL("DELETE FROM `workout`");
      _db.execSQL("DELETE FROM `challenge`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint moves the deleted pages into the main file after the transaction
      // ends; VACUUM then shrinks the file, but SQLite refuses it inside a transaction, so it is
      // skipped when this call runs inside an outer transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * ChallengeDaoImpl.observeAll watches challenge, so that table must be listed here.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // This schema has no FTS shadow tables and no views, so both maps stay empty.
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only changes to the tables listed here reach observing queries; a change to an unlisted
    // table would never make them emit again.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "section","workout","challenge");
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 here must equal the database version, and the hash given below must equal the one
    // written into room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {

        @Override
        public void createAllTables(SupportSQLiteDatabase _db) {
          // Columns with a DEFAULT may be left out of a catalogue row.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `section` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `thumb` TEXT NOT NULL, `level` INTEGER NOT NULL, `type` INTEGER NOT NULL DEFAULT 0, `status` INTEGER NOT NULL DEFAULT 0, `workoutsId` TEXT, `title_language` TEXT, `description_language` TEXT, `rest_time` INTEGER NOT NULL DEFAULT 0, `rest_force` INTEGER NOT NULL DEFAULT 0, `level_index` REAL NOT NULL DEFAULT 0, `level_force` INTEGER NOT NULL DEFAULT 0, `est_mins` REAL NOT NULL DEFAULT 0, `est_calories` REAL NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
          // The workout table has no DEFAULT clauses, so every NOT NULL column must be filled,
          // while description and description_language may be null.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `workout` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT, `timeDefault` INTEGER NOT NULL, `countDefault` INTEGER NOT NULL, `video` TEXT NOT NULL, `anim` TEXT NOT NULL, `type` INTEGER NOT NULL, `isTwoSides` INTEGER NOT NULL, `calories` REAL NOT NULL, `group` INTEGER NOT NULL, `title_language` TEXT NOT NULL, `description_language` TEXT, PRIMARY KEY(`id`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `challenge` (`id` INTEGER NOT NULL, `week` INTEGER NOT NULL, `day` INTEGER NOT NULL, `sectionId` INTEGER NOT NULL, `status` INTEGER NOT NULL, PRIMARY KEY(`id`))");
          // Room keeps the schema's identity hash in this table under the fixed id 42 and compares
          // it with the expected hash when the file is opened.
          _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
          _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a4fbad69fefd58acd0bf3580bb303203')");
        }

        @Override
        public void dropAllTables(SupportSQLiteDatabase _db) {
          // Runs when Room destroys the tables instead of migrating them; the callbacks are then
          // told of the destructive migration.
          _db.execSQL("DROP TABLE IF EXISTS `section`");
          _db.execSQL("DROP TABLE IF EXISTS `workout`");
          _db.execSQL("DROP TABLE IF EXISTS `challenge`");
          // mCallbacks is null when no callback was registered on the builder, and then the drop
          // notifies no one.
          if (mCallbacks != null) {
            for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
              mCallbacks.get(_i).onDestructiveMigration(_db);
            }
          }
        }

        @Override
        public void onCreate(SupportSQLiteDatabase _db) {
          // Runs only for a newly created file, after createAllTables, and calls the callbacks in
          // the order they were registered.
          if (mCallbacks != null) {
            for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
              mCallbacks.get(_i).onCreate(_db);
            }
          }
        }

        @Override
        public void onOpen(SupportSQLiteDatabase _db) {
          // mDatabase is set first, because the invalidation tracker sets up its change tracking
          // on this connection, and the callbacks' onOpen should see it ready.
          mDatabase = _db;
          internalInitInvalidationTracker(_db);
          if (mCallbacks != null) {
            for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
              mCallbacks.get(_i).onOpen(_db);
            }
          }
        }

        @Override
        public void onPreMigrate(SupportSQLiteDatabase _db) {
          // Room's usual step before migrating: it removes the triggers that keep FTS tables in
          // sync.
          DBUtil.dropFtsSyncTriggers(_db);
        }

        // The migrations leave nothing to rebuild afterwards.
        @Override
        public void onPostMigrate(SupportSQLiteDatabase _db) {
        }

        @Override
        public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
          // The map is sized for the 16 columns of the section table.
          final HashMap<String, TableInfo.Column> _columnsSection = new HashMap<String, TableInfo.Column>(16);
          // A primary key position of 1 makes id the first and only key column, and 0 leaves a
          // column out of the key.
          column(_columnsSection, "id", "INTEGER", true, 1, null);
          column(_columnsSection, "title", "TEXT", true, 0, null);
          column(_columnsSection, "description", "TEXT", true, 0, null);
          column(_columnsSection, "thumb", "TEXT", true, 0, null);
          column(_columnsSection, "level", "INTEGER", true, 0, null);
          // Each default is the SQL text "0" and matches the DEFAULT 0 in the CREATE statement, so
          // the table read back from the file compares equal.
          column(_columnsSection, "type", "INTEGER", true, 0, "0");
          column(_columnsSection, "status", "INTEGER", true, 0, "0");
          // Columns marked not-null false are exactly those created without NOT NULL.
          column(_columnsSection, "workoutsId", "TEXT", false, 0, null);
          column(_columnsSection, "title_language", "TEXT", false, 0, null);
          column(_columnsSection, "description_language", "TEXT", false, 0, null);
          column(_columnsSection, "rest_time", "INTEGER", true, 0, "0");
          column(_columnsSection, "rest_force", "INTEGER", true, 0, "0");
          column(_columnsSection, "level_index", "REAL", true, 0, "0");
          column(_columnsSection, "level_force", "INTEGER", true, 0, "0");
          column(_columnsSection, "est_mins", "REAL", true, 0, "0");
          column(_columnsSection, "est_calories", "REAL", true, 0, "0");
          // No foreign keys or indices are expected on this table.
          final TableInfo _infoSection = new TableInfo("section", _columnsSection, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
          final TableInfo _existingSection = TableInfo.read(_db, "section");
          // Any difference between the expected table and the one found in the file fails
          // validation, and the message names both so the mismatch can be seen.
          if (! _infoSection.equals(_existingSection)) {
            return new RoomOpenHelper.ValidationResult(false, "section(app.data.model.Section).\n"
                    + " Expected:\n" + _infoSection + "\n"
                    + " Found:\n" + _existingSection);
          }
          // Sized for the 13 columns of the workout table; unlike in section, title_language here
          // is NOT NULL.
          final HashMap<String, TableInfo.Column> _columnsWorkout = new HashMap<String, TableInfo.Column>(13);
          column(_columnsWorkout, "id", "INTEGER", true, 1, null);
          column(_columnsWorkout, "title", "TEXT", true, 0, null);
          column(_columnsWorkout, "description", "TEXT", false, 0, null);
          column(_columnsWorkout, "timeDefault", "INTEGER", true, 0, null);
          column(_columnsWorkout, "countDefault", "INTEGER", true, 0, null);
          column(_columnsWorkout, "video", "TEXT", true, 0, null);
          column(_columnsWorkout, "anim", "TEXT", true, 0, null);
          column(_columnsWorkout, "type", "INTEGER", true, 0, null);
          column(_columnsWorkout, "isTwoSides", "INTEGER", true, 0, null);
          column(_columnsWorkout, "calories", "REAL", true, 0, null);
          column(_columnsWorkout, "group", "INTEGER", true, 0, null);
          column(_columnsWorkout, "title_language", "TEXT", true, 0, null);
          column(_columnsWorkout, "description_language", "TEXT", false, 0, null);
          final TableInfo _infoWorkout = new TableInfo("workout", _columnsWorkout, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
          final TableInfo _existingWorkout = TableInfo.read(_db, "workout");
          if (! _infoWorkout.equals(_existingWorkout)) {
            return new RoomOpenHelper.ValidationResult(false, "workout(app.data.model.Workout).\n"
                    + " Expected:\n" + _infoWorkout + "\n"
                    + " Found:\n" + _existingWorkout);
          }
          // Sized for the 5 columns of the challenge table, none with a default.
          final HashMap<String, TableInfo.Column> _columnsChallenge = new HashMap<String, TableInfo.Column>(5);
          column(_columnsChallenge, "id", "INTEGER", true, 1, null);
          column(_columnsChallenge, "week", "INTEGER", true, 0, null);
          column(_columnsChallenge, "day", "INTEGER", true, 0, null);
          column(_columnsChallenge, "sectionId", "INTEGER", true, 0, null);
          column(_columnsChallenge, "status", "INTEGER", true, 0, null);
          final TableInfo _infoChallenge = new TableInfo("challenge", _columnsChallenge, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
          final TableInfo _existingChallenge = TableInfo.read(_db, "challenge");
          if (! _infoChallenge.equals(_existingChallenge)) {
            return new RoomOpenHelper.ValidationResult(false, "challenge(app.data.model.Challenge).\n"
                    + " Expected:\n" + _infoChallenge + "\n"
                    + " Found:\n" + _existingChallenge);
          }
          // Reached only when all three tables matched, because the first mismatch returns early
          // and the later tables are not checked.
          return new RoomOpenHelper.ValidationResult(true, null);
        }
      }, "a4fbad69fefd58acd0bf3580bb303203");
    // The SQLite helper gets the database name and the Room callback built above, and the
    // configured factory opens the file with them.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(_openCallback)
            .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  /**
   * Adds one expected column, as Room's generated code would declare it from the entity.
   */
  public static void column(Map<String, TableInfo.Column> columns, String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue) {
    // CREATED_FROM_ENTITY marks the column as declared in code rather than read back from the
    // file.
    columns.put(name, new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, TableInfo.CREATED_FROM_ENTITY));
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // None of the three DAOs needs a type converter, so each maps to an empty list.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SectionDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(WorkoutDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ChallengeDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }
}
