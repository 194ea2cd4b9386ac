/*
 * Sets up and opens the Room database behind the stats DAO, with the single table stats_table at
 * schema version 1. Opening runs through a RoomOpenHelper whose delegate creates the tables,
 * checks the schema it finds on disk, and passes create, open and destructive-migration events to
 * the registered callbacks. The DAO is created lazily, once per database instance, and shares this
 * database's connection and transactions.
 */
package com.netflix.nfgsdk.internal.stats.db;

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

public final class StatsDatabase_Impl extends StatsDatabase {
    private volatile StatsDao _statsDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        // The version number and the two hash strings are used by Room when it opens the file, to
        // decide whether tables must be created, migrated or checked.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase _db) {
                // The table schema declares every column NOT NULL, with unique_key as the
                // single-column primary key.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `stats_table` (`unique_key` TEXT NOT NULL, `profile_guid` TEXT NOT NULL, `name` TEXT NOT NULL, `value` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `retries` INTEGER NOT NULL, `first_sync_timestamp` INTEGER NOT NULL, PRIMARY KEY(`unique_key`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the identity hash that Room compares on later opens to detect a schema
                // mismatch.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4bf17d3603585a1a7129a49bcbb56a1e')");
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase _db) {
                // Runs during a destructive migration; dropping the table removes all stored stats
                // before the callbacks are told.
                _db.execSQL("DROP TABLE IF EXISTS `stats_table`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(final SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase _db) {
                // The open connection and the invalidation tracker are set up before the callbacks
                // run, so callbacks see a usable database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(final SupportSQLiteDatabase _db) {
                // Removes full-text search sync triggers before any migration runs; this schema
                // declares no full-text tables.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(final SupportSQLiteDatabase _db) {
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
                // The expected column set: name, type, not-null flag, position in the primary key
                // (1 for unique_key, 0 otherwise), no default value, and a source flag of 1 for
                // every column.
                final HashMap<String, TableInfo.Column> _columnsStatsTable = new HashMap<String, TableInfo.Column>(7);
                _columnsStatsTable.put("unique_key", new TableInfo.Column("unique_key", "TEXT", true, 1, null, 1));
                _columnsStatsTable.put("profile_guid", new TableInfo.Column("profile_guid", "TEXT", true, 0, null, 1));
                _columnsStatsTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsStatsTable.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, 1));
                _columnsStatsTable.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
                _columnsStatsTable.put("retries", new TableInfo.Column("retries", "INTEGER", true, 0, null, 1));
                _columnsStatsTable.put("first_sync_timestamp", new TableInfo.Column("first_sync_timestamp", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysStatsTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesStatsTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoStatsTable = new TableInfo("stats_table", _columnsStatsTable, _foreignKeysStatsTable, _indicesStatsTable);
                // Reads the live table description from the database file and compares it field by
                // field with the expected one.
                final TableInfo _existingStatsTable = TableInfo.read(_db, "stats_table");
                if (!_infoStatsTable.equals(_existingStatsTable)) {
                    // A failed result carries the expected and found descriptions, and Room then
                    // refuses to open the database.
                    return new RoomOpenHelper.ValidationResult(false, "stats_table(com.netflix.nfgsdk.internal.stats.db.Stat).\n"
                            + " Expected:\n" + _infoStatsTable + "\n"
                            + " Found:\n" + _existingStatsTable);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "4bf17d3603585a1a7129a49bcbb56a1e", "eb503a03c2d8c4c6701a6420b4d53d22");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public List<Migration> getAutoMigrations(
            final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        final List<Migration> _autoMigrations = Arrays.asList();
        return _autoMigrations;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Registers the DAO with its empty converter list.
        _typeConvertersMap.put(StatsDao.class, StatsDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only stats_table is tracked for change notifications; there are no shadow tables or
        // views.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "stats_table");
    }

    @Override
    public void clearAllTables() {
        // Refuses to run on the main thread because the delete, checkpoint and vacuum block on
        // disk I/O.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `stats_table`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the delete commits, a FULL write-ahead-log checkpoint copies pending changes
            // into the main file before compaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction
            // is still open on this connection.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public StatsDao statsDao() {
        // Double-checked locking on a volatile field: the unlocked read makes repeat calls cheap,
        // and the locked recheck ensures two threads never build two DAOs.
        if (_statsDao != null) {
            return _statsDao;
        } else {
            synchronized(this) {
                if(_statsDao == null) {
                    _statsDao = new StatsDao_Impl(this);
                }
                return _statsDao;
            }
        }
    }
}
