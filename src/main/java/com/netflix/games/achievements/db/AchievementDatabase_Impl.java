/*
 * Keeps per-profile achievement rows in one SQLite table through Room. createOpenHelper builds a
 * helper whose delegate creates, drops, validates and opens `achievement_table` at schema version
 * 1. createInvalidationTracker registers that table so observers are told about writes to it.
 * clearAllTables empties the table inside a transaction and then compacts the file. achievementDao
 * lazily builds a single DAO bound to this database and shares it across threads.
 */
package com.netflix.games.achievements.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class AchievementDatabase_Impl extends AchievementDatabase {
  /**
   * Volatile so that the unlocked read in achievementDao sees a fully built instance that another
   * thread published under the lock.
   */
  private volatile AchievementDao _achievementDao;

  @Override
  public final void clearAllTables() {
    // This is blocking disk work, and the assert rejects calls made on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db_2 = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Removes every row for every profile but keeps the table and its schema.
      _db_2.execSQL("DELETE FROM `achievement_table`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even when the delete throws; without setTransactionSuccessful having been reached,
      // ending the transaction rolls it back.
      super.endTransaction();
      // Forces write-ahead log contents into the main file before VACUUM. The cursor is closed at
      // once because only the side effect is wanted.
      _db_2.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when an enclosing transaction is
      // still open on this connection.
      if (!_db_2.inTransaction()) {
        _db_2.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables or views, so only `achievement_table` is tracked, and any write
    // to it raises a change notice.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "achievement_table");
  }

  @Override
  protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 1 is the schema version. Changing the schema means raising it and supplying a matching
    // migration.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The composite primary key (profile_guid, name) allows one row per achievement name per
        // profile, so inserting the same pair again conflicts. NOT NULL flags here must agree with
        // the notNull values checked in onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `achievement_table` (`profile_guid` TEXT NOT NULL, `name` TEXT NOT NULL, `notification_state` INTEGER NOT NULL, `unlock_request_uuid` TEXT, `notification_request_uuid` TEXT, `title` TEXT, `locked_description` TEXT, `unlocked_description` TEXT, `locked_icon_url` TEXT, `unlocked_icon_url` TEXT, `local_unlock_timestamp` INTEGER, `remote_unlock_timestamp` INTEGER, `remote_notification_timestamp` INTEGER, `achievement_type` INTEGER NOT NULL, `stat_name` TEXT, `stat_threshold_value` INTEGER NOT NULL, `is_hidden` INTEGER NOT NULL, `is_locked` INTEGER NOT NULL, `is_awaiting_unlock` INTEGER NOT NULL, `ordinal` INTEGER NOT NULL, PRIMARY KEY(`profile_guid`, `name`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the identity hash, which later opens compare with the expected hash given to
        // RoomOpenHelper to detect a schema change without a version change.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'abc82ac824bc16d97f6a64128c2603ea')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // After the table is dropped, every registered callback is told that a destructive
        // migration took place.
        _db.execSQL("DROP TABLE IF EXISTS `achievement_table`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stored before the tracker is set up and callbacks run, so that any of them touching the
        // database find an open connection.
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
        // Runs before any migration step is applied.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsAchievementTable = new HashMap<String, TableInfo.Column>(20);
        // The third argument is notNull, and the fourth is the column's place in the primary key:
        // profile_guid is 1, name is 2, and 0 marks columns outside the key.
        _columnsAchievementTable.put("profile_guid", new TableInfo.Column("profile_guid", "TEXT", true, 1, null, 1));
        _columnsAchievementTable.put("name", new TableInfo.Column("name", "TEXT", true, 2, null, 1));
        _columnsAchievementTable.put("notification_state", new TableInfo.Column("notification_state", "INTEGER", true, 0, null, 1));
        _columnsAchievementTable.put("unlock_request_uuid", new TableInfo.Column("unlock_request_uuid", "TEXT", false, 0, null, 1));
        _columnsAchievementTable.put("notification_request_uuid", new TableInfo.Column("notification_request_uuid", "TEXT", false, 0, null, 1));
        _columnsAchievementTable.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsAchievementTable.put("locked_description", new TableInfo.Column("locked_description", "TEXT", false, 0, null, 1));
        _columnsAchievementTable.put("unlocked_description", new TableInfo.Column("unlocked_description", "TEXT", false, 0, null, 1));
        _columnsAchievementTable.put("locked_icon_url", new TableInfo.Column("locked_icon_url", "TEXT", false, 0, null, 1));
        _columnsAchievementTable.put("unlocked_icon_url", new TableInfo.Column("unlocked_icon_url", "TEXT", false, 0, null, 1));
        _columnsAchievementTable.put("local_unlock_timestamp", new TableInfo.Column("local_unlock_timestamp", "INTEGER", false, 0, null, 1));
        _columnsAchievementTable.put("remote_unlock_timestamp", new TableInfo.Column("remote_unlock_timestamp", "INTEGER", false, 0, null, 1));
        _columnsAchievementTable.put("remote_notification_timestamp", new TableInfo.Column("remote_notification_timestamp", "INTEGER", false, 0, null, 1));
        _columnsAchievementTable.put("achievement_type", new TableInfo.Column("achievement_type", "INTEGER", true, 0, null, 1));
        _columnsAchievementTable.put("stat_name", new TableInfo.Column("stat_name", "TEXT", false, 0, null, 1));
        _columnsAchievementTable.put("stat_threshold_value", new TableInfo.Column("stat_threshold_value", "INTEGER", true, 0, null, 1));
        _columnsAchievementTable.put("is_hidden", new TableInfo.Column("is_hidden", "INTEGER", true, 0, null, 1));
        _columnsAchievementTable.put("is_locked", new TableInfo.Column("is_locked", "INTEGER", true, 0, null, 1));
        _columnsAchievementTable.put("is_awaiting_unlock", new TableInfo.Column("is_awaiting_unlock", "INTEGER", true, 0, null, 1));
        _columnsAchievementTable.put("ordinal", new TableInfo.Column("ordinal", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAchievementTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAchievementTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAchievementTable = new TableInfo("achievement_table", _columnsAchievementTable, _foreignKeysAchievementTable, _indicesAchievementTable);
        final TableInfo _existingAchievementTable = TableInfo.read(_db, "achievement_table");
        // Compares the expected columns, foreign keys and indices with those read from the live
        // file. Any difference, such as is_hidden becoming nullable, fails validation, and the
        // message carries both descriptions.
        if (!_infoAchievementTable.equals(_existingAchievementTable)) {
          return new RoomOpenHelper.ValidationResult(false, "achievement_table(com.netflix.games.achievements.db.AchievementEntry).\n"
                  + " Expected:\n" + _infoAchievementTable + "\n"
                  + " Found:\n" + _existingAchievementTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "abc82ac824bc16d97f6a64128c2603ea", "08ab939718780b2a0aeee0a5daf3bc08");
    // Uses the configured context, file name and factory, and the callback sends create, upgrade
    // and open events to the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // An empty list, so no automatic migrations exist for this schema.
    return Arrays.asList();
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // An empty set, matching the absence of automatic migrations.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecs = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecs;
  }

  @Override
  protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO class to the converters it needs, so that Room can check they are supplied when
    // the database is built.
    _typeConvertersMap.put(AchievementDao.class, AchievementDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public final AchievementDao achievementDao() {
    // Fast path once the DAO exists, with no lock taken.
    if (_achievementDao != null) {
      return _achievementDao;
    } else {
      synchronized(this) {
        // The check is repeated under the lock so that two threads arriving together cannot each
        // create a DAO.
        if(_achievementDao == null) {
          _achievementDao = new AchievementDao_Impl(this);
        }
        return _achievementDao;
      }
    }
  }
}
