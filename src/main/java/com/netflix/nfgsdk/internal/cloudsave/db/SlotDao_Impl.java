/*
 * Stores and reads rows of slot_table through Room, with every operation exposed as a coroutine
 * call that takes a Continuation and hands a Callable to CoroutinesRoom.execute. The insert and
 * the three deletes run with the transaction flag set and wrap their statement in begin,
 * mark-successful and end calls, so a failure rolls the write back. Reads run outside a
 * transaction with a CancellationSignal, bind their arguments before dispatch, and rebuild Slot
 * objects column by column from the cursor. Rows are picked by profile_guid, usually together with
 * slot_id, and then narrowed by state or request_uuid.
 */
package com.netflix.nfgsdk.internal.cloudsave.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Every public method returns an Object, because a suspend function seen from Java returns either
 * its result or a suspension marker, and the value reaches the caller through the Continuation.
 */
public final class SlotDao_Impl implements SlotDao {
  /**
   * Database that every query and write runs against. The insertion adapter and the shared delete
   * statements are bound to it in the constructor, so all of them use the same connection
   * handling.
   */
  private final RoomDatabase __db;

  /**
   * Adapter that binds a Slot's seven fields to the INSERT OR REPLACE statement below and runs it.
   * It is used only from insert, inside that method's transaction.
   */
  private final EntityInsertionAdapter<Slot> __insertionAdapterOfSlot;

  /**
   * Reusable delete statement for rows matching profile, slot and an exact state. Each call must
   * acquire it and then release it, or the next caller cannot reuse the compiled statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByState;

  /**
   * Reusable delete statement for rows matching profile, slot and request_uuid, with the same
   * acquire and release rule.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByRequestUuid;

  /**
   * Reusable delete statement for rows of a profile and slot whose state differs from the given
   * one.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByStateNot;

  /**
   * Builds the adapter and the delete statements from SQL text returned by createQuery overrides.
   * Nothing runs against the database here; each statement is only used when a method acquires it.
   */
  public SlotDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSlot = new EntityInsertionAdapter<Slot>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE turns a constraint conflict into deleting the old row and writing the new
        // one, so insert also serves as an update for an existing key. Placeholders 1 to 7 follow
        // the column list in order.
        return "INSERT OR REPLACE INTO `slot_table` (`profile_guid`,`slot_id`,`content`,`state`,`last_snapshot_id`,`request_uuid`,`remote_timestamp`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Slot value) {
        // bindString does not take null, so every nullable String field is checked first and
        // stored as SQL NULL when absent.
        if (value.profileGuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.profileGuid());
        }
        if (value.slotId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.slotId());
        }
        if (value.content() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.content());
        }
        // state is a primitive int, so it has no null branch and is widened to long for binding.
        stmt.bindLong(4, value.state());
        if (value.lastSnapshotId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.lastSnapshotId());
        }
        if (value.requestUuid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.requestUuid());
        }
        if (value.remoteTimestamp() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.remoteTimestamp());
        }
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM slot_table where profile_guid = ? AND slot_id = ?";
        return _query;
      }
    };
    // Deletes only the rows whose state equals the bound value. For example, profile "p", slot "s"
    // and state 2 removes that slot's state-2 row and leaves rows with other states alone.
    this.__preparedStmtOfDeleteByState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM slot_table where profile_guid = ? AND slot_id = ? AND state = ?";
        return _query;
      }
    };
    // Deletes the profile and slot row tagged with one particular request_uuid.
    this.__preparedStmtOfDeleteByRequestUuid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM slot_table where profile_guid = ? AND slot_id = ? AND request_uuid = ?";
        return _query;
      }
    };
    // Keeps only the row in the given state and deletes the rest. For example, with rows in states
    // 0, 1 and 2 and state 1 bound, the rows in states 0 and 2 go.
    this.__preparedStmtOfDeleteByStateNot = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM slot_table where profile_guid = ? AND slot_id = ? AND state != ?";
        return _query;
      }
    };
  }

  /**
   * Writes one Slot with insert-or-replace semantics. Passing true to execute marks the work as
   * transactional, so CoroutinesRoom runs it on the database's transaction path.
   */
  @Override
  public Object insert(final Slot slot, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The transaction is marked successful only after the insert returns. If the insert
        // throws, endTransaction in finally rolls back, so no partial write is left.
        __db.beginTransaction();
        try {
          __insertionAdapterOfSlot.insert(slot);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Removes the rows for a profile and slot that are in the given state, inside a transaction.
   * Deleting zero rows is not an error, and the method still completes with Unit.
   */
  @Override
  public Object deleteByState(final String profileGuid, final String slotId, final int state,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Unlike the reads, these arguments are bound inside the Callable, on whatever thread
        // CoroutinesRoom runs it on, right after the shared statement is acquired.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByState.acquire();
        int _argIndex = 1;
        // A null key is bound as NULL. Because "= NULL" is never true in SQL, a null profileGuid
        // or slotId matches no rows and makes the delete do nothing.
        if (profileGuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, profileGuid);
        }
        _argIndex = 2;
        if (slotId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, slotId);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, state);
        __db.beginTransaction();
        try {
          // The affected-row count that executeUpdateDelete returns is dropped, so callers cannot
          // tell whether anything was deleted.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released after endTransaction and in finally, so the shared statement goes back for
          // reuse even when the delete throws.
          __preparedStmtOfDeleteByState.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Removes the profile and slot rows whose request_uuid matches, inside a transaction. A null
   * requestUuid is bound as NULL and therefore matches nothing.
   */
  @Override
  public Object deleteByRequestUuid(final String profileGuid, final String slotId,
      final String requestUuid, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired first and released in finally. The argument indexes 1 to 3 line up with the
        // three placeholders of the request_uuid delete.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByRequestUuid.acquire();
        int _argIndex = 1;
        if (profileGuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, profileGuid);
        }
        _argIndex = 2;
        if (slotId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, slotId);
        }
        _argIndex = 3;
        if (requestUuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, requestUuid);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteByRequestUuid.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Removes every row of a profile and slot whose state is not the given value, leaving at most
   * the rows in that state.
   */
  @Override
  public Object deleteWhereStateNot(final String profileGuid, final String slotId,
      final int state, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Same acquire, bind, execute and release order as deleteByState, but against the state !=
        // statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByStateNot.acquire();
        int _argIndex = 1;
        if (profileGuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, profileGuid);
        }
        _argIndex = 2;
        if (slotId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, slotId);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, state);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteByStateNot.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Returns the rows of every profile. An empty table gives an empty list, never null.
   */
  @Override
  public Object getAllSlots(final Continuation<? super List<Slot>> $completion) {
    final String _sql = "SELECT * FROM slot_table";
    // The query object is taken from Room's pool with zero arguments and must be released after
    // use. That happens in the finally block once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets CoroutinesRoom cancel the query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the read does not need a transaction. The Callable's list becomes the
    // coroutine's result.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Slot>>() {
      @Override
      public List<Slot> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop, so the column order of
          // SELECT * does not matter. A missing column throws here instead of returning bad data.
          final int _cursorIndexOfProfileGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_guid");
          final int _cursorIndexOfSlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "slot_id");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfLastSnapshotId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_snapshot_id");
          final int _cursorIndexOfRequestUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "request_uuid");
          final int _cursorIndexOfRemoteTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_timestamp");
          // getCount sizes the list up front, so adding one Slot per row does not make the list
          // grow.
          final List<Slot> _result = new ArrayList<Slot>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Slot _item;
            final String _tmpProfileGuid;
            // Each String column keeps SQL NULL as a Java null instead of reading it as a string.
            if (_cursor.isNull(_cursorIndexOfProfileGuid)) {
              _tmpProfileGuid = null;
            } else {
              _tmpProfileGuid = _cursor.getString(_cursorIndexOfProfileGuid);
            }
            final String _tmpSlotId;
            if (_cursor.isNull(_cursorIndexOfSlotId)) {
              _tmpSlotId = null;
            } else {
              _tmpSlotId = _cursor.getString(_cursorIndexOfSlotId);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final int _tmpState;
            _tmpState = _cursor.getInt(_cursorIndexOfState);
            final String _tmpLastSnapshotId;
            if (_cursor.isNull(_cursorIndexOfLastSnapshotId)) {
              _tmpLastSnapshotId = null;
            } else {
              _tmpLastSnapshotId = _cursor.getString(_cursorIndexOfLastSnapshotId);
            }
            final String _tmpRequestUuid;
            if (_cursor.isNull(_cursorIndexOfRequestUuid)) {
              _tmpRequestUuid = null;
            } else {
              _tmpRequestUuid = _cursor.getString(_cursorIndexOfRequestUuid);
            }
            final String _tmpRemoteTimestamp;
            if (_cursor.isNull(_cursorIndexOfRemoteTimestamp)) {
              _tmpRemoteTimestamp = null;
            } else {
              _tmpRemoteTimestamp = _cursor.getString(_cursorIndexOfRemoteTimestamp);
            }
            // The arguments must follow the Slot constructor's order: profile, slot id, content,
            // state, last snapshot id, request uuid, remote timestamp.
            _item = new Slot(_tmpProfileGuid,_tmpSlotId,_tmpContent,_tmpState,_tmpLastSnapshotId,_tmpRequestUuid,_tmpRemoteTimestamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor before releasing the statement frees the query resources on both
          // normal return and exception.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns every row for one profile. A null or unknown profileGuid yields an empty list, since
   * NULL never compares equal.
   */
  @Override
  public Object getSlots(final String profileGuid, final Continuation<? super List<Slot>> $completion) {
    final String _sql = "SELECT * FROM slot_table WHERE profile_guid = ? ";
    // One placeholder is reserved and bound right away, on the caller's thread, before the work is
    // handed to CoroutinesRoom.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (profileGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, profileGuid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Slot>>() {
      @Override
      public List<Slot> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfProfileGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_guid");
          final int _cursorIndexOfSlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "slot_id");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfLastSnapshotId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_snapshot_id");
          final int _cursorIndexOfRequestUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "request_uuid");
          final int _cursorIndexOfRemoteTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_timestamp");
          final List<Slot> _result = new ArrayList<Slot>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Slot _item;
            final String _tmpProfileGuid;
            if (_cursor.isNull(_cursorIndexOfProfileGuid)) {
              _tmpProfileGuid = null;
            } else {
              _tmpProfileGuid = _cursor.getString(_cursorIndexOfProfileGuid);
            }
            final String _tmpSlotId;
            if (_cursor.isNull(_cursorIndexOfSlotId)) {
              _tmpSlotId = null;
            } else {
              _tmpSlotId = _cursor.getString(_cursorIndexOfSlotId);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final int _tmpState;
            _tmpState = _cursor.getInt(_cursorIndexOfState);
            final String _tmpLastSnapshotId;
            if (_cursor.isNull(_cursorIndexOfLastSnapshotId)) {
              _tmpLastSnapshotId = null;
            } else {
              _tmpLastSnapshotId = _cursor.getString(_cursorIndexOfLastSnapshotId);
            }
            final String _tmpRequestUuid;
            if (_cursor.isNull(_cursorIndexOfRequestUuid)) {
              _tmpRequestUuid = null;
            } else {
              _tmpRequestUuid = _cursor.getString(_cursorIndexOfRequestUuid);
            }
            final String _tmpRemoteTimestamp;
            if (_cursor.isNull(_cursorIndexOfRemoteTimestamp)) {
              _tmpRemoteTimestamp = null;
            } else {
              _tmpRemoteTimestamp = _cursor.getString(_cursorIndexOfRemoteTimestamp);
            }
            _item = new Slot(_tmpProfileGuid,_tmpSlotId,_tmpContent,_tmpState,_tmpLastSnapshotId,_tmpRequestUuid,_tmpRemoteTimestamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns only the slot ids of one profile, one entry per row, in the order the cursor yields
   * them.
   */
  @Override
  public Object getSlotIds(final String profileGuid, final Continuation<? super List<String>> $completion) {
    final String _sql = "SELECT slot_id FROM slot_table WHERE profile_guid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (profileGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, profileGuid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          // Reads column 0 by position because the query selects slot_id alone. A NULL slot_id
          // becomes a null entry instead of being skipped.
          while (_cursor.moveToNext()) {
            final String _item;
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
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns the slot ids of a profile that are in one state. For example, state 2 returns only the
   * ids of rows whose state column is 2.
   */
  @Override
  public Object getSlotIdsByState(final String profileGuid, final int slotState,
      final Continuation<? super List<String>> $completion) {
    final String _sql = "SELECT slot_id FROM slot_table WHERE profile_guid = ? AND state = ? ";
    // Two placeholders: the profile as text at index 1 and the state as a long at index 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (profileGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, profileGuid);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, slotState);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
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
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Looks up at most one row for a profile, slot and state. LIMIT 1 with moveToFirst returns the
   * first match, or null when none exists.
   */
  @Override
  public Object getSlotByState(final String profileGuid, final String slotId, final int slotState,
      final Continuation<? super Slot> $completion) {
    final String _sql = "SELECT * FROM slot_table WHERE profile_guid = ? AND slot_id = ? AND state = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (profileGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, profileGuid);
    }
    _argIndex = 2;
    if (slotId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, slotId);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, slotState);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Slot>() {
      @Override
      public Slot call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfProfileGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_guid");
          final int _cursorIndexOfSlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "slot_id");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfLastSnapshotId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_snapshot_id");
          final int _cursorIndexOfRequestUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "request_uuid");
          final int _cursorIndexOfRemoteTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_timestamp");
          final Slot _result;
          // When moveToFirst finds no row, the result is null instead of an exception, so callers
          // must handle a missing slot.
          if (_cursor.moveToFirst()) {
            final String _tmpProfileGuid;
            if (_cursor.isNull(_cursorIndexOfProfileGuid)) {
              _tmpProfileGuid = null;
            } else {
              _tmpProfileGuid = _cursor.getString(_cursorIndexOfProfileGuid);
            }
            final String _tmpSlotId;
            if (_cursor.isNull(_cursorIndexOfSlotId)) {
              _tmpSlotId = null;
            } else {
              _tmpSlotId = _cursor.getString(_cursorIndexOfSlotId);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final int _tmpState;
            _tmpState = _cursor.getInt(_cursorIndexOfState);
            final String _tmpLastSnapshotId;
            if (_cursor.isNull(_cursorIndexOfLastSnapshotId)) {
              _tmpLastSnapshotId = null;
            } else {
              _tmpLastSnapshotId = _cursor.getString(_cursorIndexOfLastSnapshotId);
            }
            final String _tmpRequestUuid;
            if (_cursor.isNull(_cursorIndexOfRequestUuid)) {
              _tmpRequestUuid = null;
            } else {
              _tmpRequestUuid = _cursor.getString(_cursorIndexOfRequestUuid);
            }
            final String _tmpRemoteTimestamp;
            if (_cursor.isNull(_cursorIndexOfRemoteTimestamp)) {
              _tmpRemoteTimestamp = null;
            } else {
              _tmpRemoteTimestamp = _cursor.getString(_cursorIndexOfRemoteTimestamp);
            }
            _result = new Slot(_tmpProfileGuid,_tmpSlotId,_tmpContent,_tmpState,_tmpLastSnapshotId,_tmpRequestUuid,_tmpRemoteTimestamp);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Finds at most one row for a profile and slot carrying the given request_uuid, and returns null
   * when nothing matches, including when any argument is null.
   */
  @Override
  public Object getSlotByRequestUuid(final String profileGuid, final String slotId,
      final String requestUuid, final Continuation<? super Slot> $completion) {
    final String _sql = "SELECT * FROM slot_table WHERE profile_guid = ? AND slot_id = ? AND request_uuid = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (profileGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, profileGuid);
    }
    _argIndex = 2;
    if (slotId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, slotId);
    }
    _argIndex = 3;
    if (requestUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, requestUuid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Slot>() {
      @Override
      public Slot call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfProfileGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_guid");
          final int _cursorIndexOfSlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "slot_id");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfLastSnapshotId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_snapshot_id");
          final int _cursorIndexOfRequestUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "request_uuid");
          final int _cursorIndexOfRemoteTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_timestamp");
          final Slot _result;
          // Same row mapping as getSlotByState. Only the first matching row is read, and null is
          // returned when there is no row.
          if (_cursor.moveToFirst()) {
            final String _tmpProfileGuid;
            if (_cursor.isNull(_cursorIndexOfProfileGuid)) {
              _tmpProfileGuid = null;
            } else {
              _tmpProfileGuid = _cursor.getString(_cursorIndexOfProfileGuid);
            }
            final String _tmpSlotId;
            if (_cursor.isNull(_cursorIndexOfSlotId)) {
              _tmpSlotId = null;
            } else {
              _tmpSlotId = _cursor.getString(_cursorIndexOfSlotId);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final int _tmpState;
            _tmpState = _cursor.getInt(_cursorIndexOfState);
            final String _tmpLastSnapshotId;
            if (_cursor.isNull(_cursorIndexOfLastSnapshotId)) {
              _tmpLastSnapshotId = null;
            } else {
              _tmpLastSnapshotId = _cursor.getString(_cursorIndexOfLastSnapshotId);
            }
            final String _tmpRequestUuid;
            if (_cursor.isNull(_cursorIndexOfRequestUuid)) {
              _tmpRequestUuid = null;
            } else {
              _tmpRequestUuid = _cursor.getString(_cursorIndexOfRequestUuid);
            }
            final String _tmpRemoteTimestamp;
            if (_cursor.isNull(_cursorIndexOfRemoteTimestamp)) {
              _tmpRemoteTimestamp = null;
            } else {
              _tmpRemoteTimestamp = _cursor.getString(_cursorIndexOfRemoteTimestamp);
            }
            _result = new Slot(_tmpProfileGuid,_tmpSlotId,_tmpContent,_tmpState,_tmpLastSnapshotId,_tmpRequestUuid,_tmpRemoteTimestamp);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns only last_snapshot_id for the profile, slot and state. The result is null both when no
   * row matches and when the stored value is NULL, so callers cannot tell those two cases apart.
   */
  @Override
  public Object getLastSnapshotId(final String profileGuid, final String slotId,
      final int slotState, final Continuation<? super String> $completion) {
    final String _sql = "SELECT last_snapshot_id FROM slot_table WHERE profile_guid = ? AND slot_id = ? AND state = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (profileGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, profileGuid);
    }
    _argIndex = 2;
    if (slotId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, slotId);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, slotState);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if (_cursor.moveToFirst()) {
            // The single selected column sits at index 0, and its NULL value is returned as a Java
            // null.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Room asks for this list. It is empty because every column is a String or an int, which SQLite
   * stores directly without a type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
