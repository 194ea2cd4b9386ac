/*
 * Maps rows of the SQLite table stats_table to Stat objects and back, through Room's insertion,
 * deletion and shared-statement helpers. The constructor builds three reusable SQL helpers: an
 * upsert keyed on unique_key, a delete by unique_key, and an update of retries and
 * first_sync_timestamp. Each write method wraps its SQL in a database transaction that commits
 * only if setTransactionSuccessful is reached. Each read method acquires a pooled query, reads
 * every row of the cursor into a new list in timestamp order, and frees the cursor and query in a
 * finally block.
 */
package com.netflix.nfgsdk.internal.stats.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Row-level access to stats_table for one RoomDatabase, which it holds and uses for every query
 * and transaction.
 */
public final class StatsDao_Impl implements StatsDao {
    private final RoomDatabase db;

    private final EntityDeletionOrUpdateAdapter<Stat> deletionAdapterOfStat;

    private final EntityInsertionAdapter<Stat> insertionAdapterOfStat;

    private final SharedSQLiteStatement updateStatement;

    public StatsDao_Impl(RoomDatabase db) {
        this.db = db;
        // INSERT OR REPLACE makes this an upsert: a Stat whose unique_key already exists
        // overwrites the whole row instead of failing on the primary key.
        this.insertionAdapterOfStat = new EntityInsertionAdapter<Stat>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `stats_table` (`unique_key`,`profile_guid`,`name`,`value`,`timestamp`,`retries`,`first_sync_timestamp`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Stat entity) {
                // The placeholder numbers 1 to 7 follow the column list in the INSERT text, so
                // reordering either side without the other would store values in the wrong
                // columns.
                if (entity.getUniqueKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getUniqueKey());
                }
                if (entity.getProfileGuid() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getProfileGuid());
                }
                if (entity.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getName());
                }
                // The numeric fields are primitives and are bound directly with no null check.
                statement.bindLong(4, entity.getValue());
                statement.bindLong(5, entity.getTimestamp());
                statement.bindLong(6, entity.getRetries());
                statement.bindLong(7, entity.getFirstSyncTimestamp());
            }
        };
        // The delete matches on unique_key alone, so only the key of the passed Stat matters; its
        // other fields are ignored.
        this.deletionAdapterOfStat = new EntityDeletionOrUpdateAdapter<Stat>(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `stats_table` WHERE `unique_key` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Stat entity) {
                if (entity.getUniqueKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getUniqueKey());
                }
            }
        };
        // A SharedSQLiteStatement compiles this UPDATE once and reuses it across calls, so at any
        // moment only one caller may hold it between acquire and release.
        this.updateStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                final String query = "UPDATE stats_table SET retries = ?, first_sync_timestamp = ? WHERE unique_key = ?";
                return query;
            }
        };
    }

    @Override
    public final void insert(Stat stat) {
        // Room rejects this blocking call when a coroutine-based transaction is active on the
        // thread, rather than risk a deadlock.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls
            // the write back.
            insertionAdapterOfStat.insert(stat);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final void delete(List<Stat> stats) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Every Stat in the list is deleted inside the same transaction, so a failure partway
            // through undoes the deletes already done and leaves the table as it was.
            deletionAdapterOfStat.handleMultiple(stats);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final int delete(Stat stat) {
        db.assertNotSuspendingTransaction();
        int total = 0;
        db.beginTransaction();
        try {
            total += deletionAdapterOfStat.handle(stat);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return total;
    }

    @Override
    public final List<Stat> getAll() {
        // Rows come out in ascending timestamp order; the order of rows with equal timestamps is
        // not fixed by this query.
        final String sql = "SELECT * FROM stats_table ORDER BY timestamp";
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        db.assertNotSuspendingTransaction();
        // Results are read on the calling thread with no cancellation signal, and the cursor is
        // not copied into memory first.
        Cursor _cursor = DBUtil.query(db, statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop, so the mapping does
            // not depend on the column order that SELECT * returns; a missing column throws here.
            int _cursorIndexOfUniqueKey = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_key");
            int _cursorIndexOfProfileGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_guid");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
            int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            int _cursorIndexOfRetries = CursorUtil.getColumnIndexOrThrow(_cursor, "retries");
            int _cursorIndexOfFirstSyncTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "first_sync_timestamp");
            // The list is presized to the row count, and an empty table gives an empty list, not
            // null.
            List<Stat> _result = new ArrayList<Stat>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpUniqueKey;
                // Text columns are checked for SQL NULL before reading, so a null value becomes a
                // null field instead of a failed read.
                if (_cursor.isNull(_cursorIndexOfUniqueKey)) {
                    _tmpUniqueKey = null;
                } else {
                    _tmpUniqueKey = _cursor.getString(_cursorIndexOfUniqueKey);
                }
                final String _tmpProfileGuid;
                if (_cursor.isNull(_cursorIndexOfProfileGuid)) {
                    _tmpProfileGuid = null;
                } else {
                    _tmpProfileGuid = _cursor.getString(_cursorIndexOfProfileGuid);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final long _tmpValue;
                _tmpValue = _cursor.getLong(_cursorIndexOfValue);
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                final int _tmpRetries;
                _tmpRetries = _cursor.getInt(_cursorIndexOfRetries);
                final long _tmpFirstSyncTimestamp;
                _tmpFirstSyncTimestamp = _cursor.getLong(_cursorIndexOfFirstSyncTimestamp);
                Stat _item;
                // The constructor arguments follow the table's column order: key, profile, name,
                // value, timestamp, retries, first sync timestamp.
                _item = new Stat(_tmpUniqueKey,_tmpProfileGuid,_tmpName,_tmpValue,_tmpTimestamp,_tmpRetries,_tmpFirstSyncTimestamp);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the pooled query happen even if mapping throws, so
            // neither leaks.
            _cursor.close();
            statement.release();
        }
    }

    @Override
    public final List<Stat> getStatsByProfile(String profileGuid) {
        final String sql = "SELECT * FROM stats_table WHERE profile_guid = ? ORDER BY timestamp";
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        int _argIndex = 1;
        // A null profileGuid is bound as SQL NULL, and since profile_guid = NULL never matches in
        // SQL, the call then returns an empty list.
        if (profileGuid == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, profileGuid);
        }
        db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(db, statement, false, null);
        try {
            int _cursorIndexOfUniqueKey = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_key");
            int _cursorIndexOfProfileGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_guid");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
            int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            int _cursorIndexOfRetries = CursorUtil.getColumnIndexOrThrow(_cursor, "retries");
            int _cursorIndexOfFirstSyncTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "first_sync_timestamp");
            List<Stat> _result = new ArrayList<Stat>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpUniqueKey;
                if (_cursor.isNull(_cursorIndexOfUniqueKey)) {
                    _tmpUniqueKey = null;
                } else {
                    _tmpUniqueKey = _cursor.getString(_cursorIndexOfUniqueKey);
                }
                final String _tmpProfileGuid;
                if (_cursor.isNull(_cursorIndexOfProfileGuid)) {
                    _tmpProfileGuid = null;
                } else {
                    _tmpProfileGuid = _cursor.getString(_cursorIndexOfProfileGuid);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final long _tmpValue;
                _tmpValue = _cursor.getLong(_cursorIndexOfValue);
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                final int _tmpRetries;
                _tmpRetries = _cursor.getInt(_cursorIndexOfRetries);
                final long _tmpFirstSyncTimestamp;
                _tmpFirstSyncTimestamp = _cursor.getLong(_cursorIndexOfFirstSyncTimestamp);
                Stat _item;
                _item = new Stat(_tmpUniqueKey,_tmpProfileGuid,_tmpName,_tmpValue,_tmpTimestamp,_tmpRetries,_tmpFirstSyncTimestamp);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            statement.release();
        }
    }

    @Override
    public final List<Stat> getStatsByProfile(String profileGuid, int limit) {
        final String sql = "SELECT * FROM stats_table WHERE profile_guid = ? ORDER BY timestamp ASC LIMIT ?";
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 2);
        int _argIndex = 1;
        if (profileGuid == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, profileGuid);
        }
        _argIndex = 2;
        // The limit is bound as a query parameter; SQLite returns no rows for a limit of 0 and
        // treats a negative limit as no limit.
        statement.bindLong(_argIndex, limit);
        db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(db, statement, false, null);
        try {
            int _cursorIndexOfUniqueKey = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_key");
            int _cursorIndexOfProfileGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_guid");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
            int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            int _cursorIndexOfRetries = CursorUtil.getColumnIndexOrThrow(_cursor, "retries");
            int _cursorIndexOfFirstSyncTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "first_sync_timestamp");
            List<Stat> _result = new ArrayList<Stat>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpUniqueKey;
                if (_cursor.isNull(_cursorIndexOfUniqueKey)) {
                    _tmpUniqueKey = null;
                } else {
                    _tmpUniqueKey = _cursor.getString(_cursorIndexOfUniqueKey);
                }
                final String _tmpProfileGuid;
                if (_cursor.isNull(_cursorIndexOfProfileGuid)) {
                    _tmpProfileGuid = null;
                } else {
                    _tmpProfileGuid = _cursor.getString(_cursorIndexOfProfileGuid);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final long _tmpValue;
                _tmpValue = _cursor.getLong(_cursorIndexOfValue);
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                final int _tmpRetries;
                _tmpRetries = _cursor.getInt(_cursorIndexOfRetries);
                final long _tmpFirstSyncTimestamp;
                _tmpFirstSyncTimestamp = _cursor.getLong(_cursorIndexOfFirstSyncTimestamp);
                Stat _item;
                _item = new Stat(_tmpUniqueKey,_tmpProfileGuid,_tmpName,_tmpValue,_tmpTimestamp,_tmpRetries,_tmpFirstSyncTimestamp);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            statement.release();
        }
    }

    @Override
    public final List<String> getProfileGuids() {
        final String sql = "SELECT DISTINCT profile_guid FROM stats_table";
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(db, statement, false, null);
        try {
            List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                // The query selects one column, so the value is always read from position 0.
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getString(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            statement.release();
        }
    }

    @Override
    public final void updateRetries(String uniqueKey, int retries, long timestamp) {
        db.assertNotSuspendingTransaction();
        // Arguments are bound before the transaction starts; the order is retries, then timestamp,
        // then key, matching the placeholders in the UPDATE text.
        SupportSQLiteStatement stmt = updateStatement.acquire();
        int _argIndex = 1;
        stmt.bindLong(_argIndex, retries);
        _argIndex = 2;
        stmt.bindLong(_argIndex, timestamp);
        _argIndex = 3;
        if (uniqueKey == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, uniqueKey);
        }
        db.beginTransaction();
        try {
            // The count of changed rows is discarded, so an unknown uniqueKey changes nothing and
            // reports nothing.
            stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            // The shared statement is handed back in finally so the next caller can reuse it even
            // after a failure.
            updateStatement.release(stmt);
        }
    }

    /**
     * Returns an empty list because this DAO needs no type converters; the database class records
     * this list when it builds its converter map.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
