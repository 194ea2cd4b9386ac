/*
 * Stores cloud-save slots in a Room-backed SQLite database with a single table, slot_table, keyed
 * by profile, slot id and state. The open helper creates the table at schema version 2 and checks
 * an existing file's schema against the expected columns on every open. It upgrades version-1
 * files through Migration1To2. Callbacks registered with the database are told about creation,
 * opening and destructive migration. One DAO instance is created lazily and shared by all callers.
 */
package com.netflix.nfgsdk.internal.cloudsave.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CloudSaveDatabase_Impl extends CloudSaveDatabase {

    /**
     * Volatile so that the double-checked locking in slotDao() publishes a fully constructed DAO
     * to threads that take the unlocked fast path.
     */
    private volatile SlotDao slotDao;

    @Override
    public final void clearAllTables() {
        // Deleting rows and running VACUUM both block, so Room refuses to run this on the main
        // thread.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs inside a transaction, so a failure rolls it back instead of leaving
            // the table partly cleared.
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `slot_table`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint flushes the write-ahead log into the main file after the delete. Only
            // its side effect is needed, so the cursor is closed at once.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction. If the caller still holds an outer
            // transaction, endTransaction above leaves it open and the vacuum is skipped.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        // Only slot_table is observed. The database has no shadow tables or views, so both maps
        // are empty.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "slot_table");
    }

    @Override
    protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate declares schema version 2. Room compares this with the file's stored
        // version to decide whether migrations must run.
        RoomOpenHelper openHelperCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {

            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Because state is part of the composite key, the same profile and slot can hold
                // one row for each distinct state value.
                db.execSQL("CREATE TABLE IF NOT EXISTS `slot_table` (`profile_guid` TEXT NOT NULL, `slot_id` TEXT NOT NULL, `content` TEXT, `state` INTEGER NOT NULL, `last_snapshot_id` TEXT, `request_uuid` TEXT, `remote_timestamp` TEXT, PRIMARY KEY(`profile_guid`, `slot_id`, `state`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash must equal the identity hash passed to RoomOpenHelper below. Room
                // checks it on open to detect a schema that changed without a version bump.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '603113b7625e5dcd2fc2f983f5485f0d')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `slot_table`");
                // Callbacks are notified after the table is dropped, so they can react to the loss
                // of all slot data.
                if (CloudSaveDatabase_Impl.this.mCallbacks != null) {
                    int size = CloudSaveDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        RoomDatabase.Callback callback = (RoomDatabase.Callback) CloudSaveDatabase_Impl.this.mCallbacks.get(i);
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
                if (CloudSaveDatabase_Impl.this.mCallbacks != null) {
                    int size = CloudSaveDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) CloudSaveDatabase_Impl.this.mCallbacks.get(i)).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The opened database is stored before the invalidation tracker is initialised,
                // because the tracker works on it.
                CloudSaveDatabase_Impl.this.mDatabase = db;
                CloudSaveDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (CloudSaveDatabase_Impl.this.mCallbacks != null) {
                    int size = CloudSaveDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) CloudSaveDatabase_Impl.this.mCallbacks.get(i)).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Room removes any FTS sync triggers before migrations run.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Each expected Column gives name, type, not-null flag and 1-based primary-key
                // position, with 0 meaning not in the key. Positions 1, 2 and 3 match the PRIMARY
                // KEY order profile_guid, slot_id, state.
                HashMap hashMap = new HashMap(7);
                hashMap.put("profile_guid", new TableInfo.Column("profile_guid", "TEXT", true, 1, null, 1));
                hashMap.put("slot_id", new TableInfo.Column("slot_id", "TEXT", true, 2, null, 1));
                hashMap.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
                hashMap.put("state", new TableInfo.Column("state", "INTEGER", true, 3, null, 1));
                hashMap.put("last_snapshot_id", new TableInfo.Column("last_snapshot_id", "TEXT", false, 0, null, 1));
                hashMap.put("request_uuid", new TableInfo.Column("request_uuid", "TEXT", false, 0, null, 1));
                hashMap.put("remote_timestamp", new TableInfo.Column("remote_timestamp", "TEXT", false, 0, null, 1));
                TableInfo expected = new TableInfo("slot_table", hashMap, new HashSet(0), new HashSet(0));
                TableInfo existing = TableInfo.read(db, "slot_table");
                // Any difference fails validation, for example a version-1 file that lacks
                // remote_timestamp. The message then shows both the expected and the found table
                // info.
                if (expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "slot_table(com.netflix.nfgsdk.internal.cloudsave.db.Slot).\n Expected:\n" + expected + "\n Found:\n" + existing);
            }
        }, "603113b7625e5dcd2fc2f983f5485f0d", "7508e5f0513f35e4afd80e70a6e6135b");
        SupportSQLiteOpenHelper.Configuration openHelperConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(openHelperCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(openHelperConfig);
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // The spec map is ignored. The only migration, 1 to 2, needs no spec, which matches the
        // empty set returned below.
        return Arrays.asList(new Migration1To2());
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // Lets Room confirm that every type converter the DAO needs has been supplied.
        hashMap.put(SlotDao.class, SlotDao_Impl.getRequiredConverters());
        return hashMap;
    }

    @Override
    public final SlotDao slotDao() {
        SlotDao dao;
        // The unlocked check avoids locking once the DAO exists. The second check inside the lock
        // stops two racing threads from each creating a DAO.
        if (this.slotDao != null) {
            return this.slotDao;
        }
        synchronized (this) {
            if (this.slotDao == null) {
                this.slotDao = new SlotDao_Impl(this);
            }
            dao = this.slotDao;
        }
        return dao;
    }
}
