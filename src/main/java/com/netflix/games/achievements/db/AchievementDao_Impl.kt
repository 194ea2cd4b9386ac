/*
 * Maps AchievementEntry objects to rows of achievement_table in a Room database and back again.
 * Writes go through a prepared INSERT OR REPLACE adapter or a shared DELETE statement. Reads
 * acquire a pooled RoomSQLiteQuery, bind the profile GUID and any other arguments, and turn each
 * cursor row into an AchievementEntry. The suspend reads release their query as soon as the cursor
 * has been read, while the Flow-returning methods keep theirs so Room can re-run it whenever
 * achievement_table changes. The two enum columns go through the shared __converters object when
 * written by insert and when read back by every row mapper, and booleans are stored as 1 or 0.
 */
package com.netflix.games.achievements.db

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.room.util.StringUtil
import androidx.sqlite.db.SupportSQLiteStatement

import com.netflix.mediaclient.service.Request

import kotlinx.coroutines.flow.Flow

import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "ConvertSecondaryConstructorToPrimary", "LocalVariableName", "FunctionName", "SpellCheckingInspection", "LocalVariableName", "RemoveRedundantQualifierName", "ReplaceArrayOfWithLiteral", "RedundantExplicitType")
internal class AchievementDao_Impl(
  __db: RoomDatabase,
) : AchievementDao {
  /**
   * The database that every statement, query and transaction in this class runs against. It is
   * assigned once in init from the constructor parameter of the same name.
   */
  private val __db: RoomDatabase

  /**
   * Holds the INSERT OR REPLACE statement together with the bind routine that copies one
   * AchievementEntry into its twenty placeholders. The insert method reuses it for every call.
   */
  private val __insertionAdapterOfAchievementEntry:
      EntityInsertionAdapter<AchievementEntry>

  /**
   * One DELETE statement shared across calls. Each acquire must be paired with a release, or later
   * callers cannot reuse the compiled statement.
   */
  private val __preparedStmtOfDeleteByName: SharedSQLiteStatement

  /**
   * Converts NotificationState and AchievementType to and from the Int stored in their columns.
   * The insert binder and every row mapper use this same instance, so writing and reading go
   * through one pair of functions. It is initialized at its declaration, which runs before the
   * init block below.
   */
  private val __converters: Request = Request()

  /**
   * Sets up both statement holders once per DAO instance. Their SQL text comes from the
   * createQuery overrides, which the holders call when they need a statement.
   */
  init {
    this.__db = __db
    this.__insertionAdapterOfAchievementEntry = object :
        EntityInsertionAdapter<AchievementEntry>(__db) {
      // The column order here fixes the placeholder numbers that bind must use: profile_guid is 1,
      // notification_state 3, achievement_type 14 and ordinal 20. With OR REPLACE, a row that
      // breaks a uniqueness constraint of the table deletes the conflicting row and takes its
      // place, so the insert does not fail.
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `achievement_table` (`profile_guid`,`name`,`notification_state`,`unlock_request_uuid`,`notification_request_uuid`,`title`,`locked_description`,`unlocked_description`,`locked_icon_url`,`unlocked_icon_url`,`local_unlock_timestamp`,`remote_unlock_timestamp`,`remote_notification_timestamp`,`achievement_type`,`stat_name`,`stat_threshold_value`,`is_hidden`,`is_locked`,`is_awaiting_unlock`,`ordinal`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Each nullable text or timestamp field binds NULL when absent. The non-null fields
      // (notificationState, achievementType, statThresholdValue, the three flags and ordinal) are
      // bound without a check. Every index must match the column's position in the createQuery
      // list.
      public override fun bind(statement: SupportSQLiteStatement, entity: AchievementEntry) {
        if (entity.profileGuid == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, entity.profileGuid)
        }
        if (entity.name == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.name)
        }
        // The enum is stored as whatever Int fromNotificationState returns for it. Every row
        // mapper turns it back with toNotificationState on the same converter object.
        val _tmp: Int = __converters.fromNotificationState(entity.notificationState)
        statement.bindLong(3, _tmp.toLong())
        if (entity.unlockRequestUuid == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.unlockRequestUuid)
        }
        if (entity.notificationRequestUuid == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.notificationRequestUuid)
        }
        if (entity.title == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, entity.title)
        }
        if (entity.lockedDescription == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, entity.lockedDescription)
        }
        if (entity.unlockedDescription == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, entity.unlockedDescription)
        }
        if (entity.lockedIconUrl == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, entity.lockedIconUrl)
        }
        if (entity.unlockedIconUrl == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, entity.unlockedIconUrl)
        }
        // Timestamps are nullable Longs. An absent timestamp is stored as SQL NULL rather than 0
        // and comes back as null in the mappers.
        if (entity.localUnlockTimestamp == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, entity.localUnlockTimestamp)
        }
        if (entity.remoteUnlockTimestamp == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, entity.remoteUnlockTimestamp)
        }
        if (entity.remoteNotificationTimestamp == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, entity.remoteNotificationTimestamp)
        }
        // The achievement type takes the same converter route as the notification state and is
        // stored at position 14.
        val _tmp_1: Int = __converters.fromAchievementType(entity.achievementType)
        statement.bindLong(14, _tmp_1.toLong())
        if (entity.statName == null) {
          statement.bindNull(15)
        } else {
          statement.bindString(15, entity.statName)
        }
        // statThresholdValue is a non-null Long, so it has no null branch and is bound directly.
        statement.bindLong(16, entity.statThresholdValue)
        // Booleans are stored as 1 for true and 0 for false. The queries below compare is_locked
        // and is_awaiting_unlock against exactly these numbers. The mappers read any nonzero value
        // back as true.
        val _tmp_2: Int = if (entity.isHidden) 1 else 0
        statement.bindLong(17, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.isLocked) 1 else 0
        statement.bindLong(18, _tmp_3.toLong())
        val _tmp_4: Int = if (entity.isAwaitingUnlock) 1 else 0
        statement.bindLong(19, _tmp_4.toLong())
        // The Int ordinal is widened to Long for binding. It is the last sort key in the ordered
        // queries, so it decides the order among entries with equal lock and hidden state.
        statement.bindLong(20, entity.ordinal.toLong())
      }
    }
    // There are two placeholders, the profile GUID and then the name. A NULL bound to either makes
    // its equality test never true, so a delete with a null argument removes nothing.
    this.__preparedStmtOfDeleteByName = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String =
          "DELETE FROM achievement_table where profile_guid = ? AND name = ?"
    }
  }

  /**
   * Writes the whole array in one transaction. If any bind or insert throws, endTransaction runs
   * without setTransactionSuccessful and every row of this call is rolled back. The true argument
   * asks CoroutinesRoom to run the callable on Room's transaction path, and the callable also
   * brackets the work itself. An empty array begins and commits a transaction that writes nothing.
   */
  public override suspend fun insert(achievements: Array<AchievementEntry>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // The adapter binds and executes its shared statement once per element, in array order. If
        // two elements conflict on a uniqueness constraint, OR REPLACE leaves the later one
        // stored.
        __insertionAdapterOfAchievementEntry.insert(achievements)
        // Marking the transaction successful before the finally block is what makes endTransaction
        // commit instead of rolling back.
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Returns every entry of the profile that was stored with isAwaitingUnlock true. The SQL has no
   * ORDER BY, so no order is guaranteed. A null profileGuid binds NULL, and profile_guid = NULL is
   * never true in SQL, so the result is then an empty list.
   */
  public override suspend fun getAwaitingUnlock(profileGuid: String?): List<AchievementEntry> {
    val _sql: String = "SELECT * FROM achievement_table WHERE profile_guid = ? AND is_awaiting_unlock = 1"
    // The second argument of acquire is the number of bind arguments, here just the profile
    // placeholder. The query comes from a pool and goes back to it in the finally block below.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    if (profileGuid == null) {
      _statement.bindNull(1)
    } else {
      _statement.bindString(1, profileGuid)
    }
    // false means the read runs outside a transaction. The cancellation signal lets Room abort the
    // running query if the calling coroutine is cancelled.
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal()!!, object :
        Callable<List<AchievementEntry>> {
      public override fun call(): List<AchievementEntry> {
        // The false argument returns the database cursor without first copying it. The cursor must
        // therefore be closed, and the finally block does that.
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
          // Column positions are looked up by name once per query, not once per row. A column
          // missing from the result throws here, before any row is turned into an entry.
          val _cursorIndexOfProfileGuid: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_guid")
          val _cursorIndexOfName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfNotificationState: Int =
              CursorUtil.getColumnIndexOrThrow(_cursor, "notification_state")
          val _cursorIndexOfUnlockRequestUuid: Int =
              CursorUtil.getColumnIndexOrThrow(_cursor, "unlock_request_uuid")
          val _cursorIndexOfNotificationRequestUuid: Int =
              CursorUtil.getColumnIndexOrThrow(_cursor, "notification_request_uuid")
          val _cursorIndexOfTitle: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfLockedDescription: Int =
              CursorUtil.getColumnIndexOrThrow(_cursor, "locked_description")
          val _cursorIndexOfUnlockedDescription: Int =
              CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_description")
          val _cursorIndexOfLockedIconUrl: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "locked_icon_url")
          val _cursorIndexOfUnlockedIconUrl: Int =
              CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_icon_url")
          val _cursorIndexOfLocalUnlockTimestamp: Int =
              CursorUtil.getColumnIndexOrThrow(_cursor, "local_unlock_timestamp")
          val _cursorIndexOfRemoteUnlockTimestamp: Int =
              CursorUtil.getColumnIndexOrThrow(_cursor, "remote_unlock_timestamp")
          val _cursorIndexOfRemoteNotificationTimestamp: Int =
              CursorUtil.getColumnIndexOrThrow(_cursor, "remote_notification_timestamp")
          val _cursorIndexOfAchievementType: Int =
              CursorUtil.getColumnIndexOrThrow(_cursor, "achievement_type")
          val _cursorIndexOfStatName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_name")
          val _cursorIndexOfStatThresholdValue: Int =
              CursorUtil.getColumnIndexOrThrow(_cursor, "stat_threshold_value")
          val _cursorIndexOfIsHidden: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hidden")
          val _cursorIndexOfIsLocked: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "is_locked")
          val _cursorIndexOfIsAwaitingUnlock: Int =
              CursorUtil.getColumnIndexOrThrow(_cursor, "is_awaiting_unlock")
          val _cursorIndexOfOrdinal: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "ordinal")
          // The list is pre-sized with the cursor's row count, so adding rows never grows it.
          val _result: MutableList<AchievementEntry> =
              ArrayList<AchievementEntry>(_cursor.getCount())
          // The cursor starts before the first row, so moveToNext visits each row once. An empty
          // result skips the loop and returns an empty list.
          while (_cursor.moveToNext()) {
            val _item: AchievementEntry
            // Each nullable text column is tested with isNull first, so SQL NULL becomes Kotlin
            // null instead of whatever getString would produce.
            val _tmpProfileGuid: String?
            if (_cursor.isNull(_cursorIndexOfProfileGuid)) {
              _tmpProfileGuid = null
            } else {
              _tmpProfileGuid = _cursor.getString(_cursorIndexOfProfileGuid)
            }
            val _tmpName: String?
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName)
            }
            val _tmpNotificationState: NotificationState
            val _tmp: Int
            // The stored Int is turned back into the enum with the converter that insert used to
            // write it, so the pair must stay inverse for entries to round-trip.
            _tmp = _cursor.getInt(_cursorIndexOfNotificationState)
            _tmpNotificationState = __converters.toNotificationState(_tmp)
            val _tmpUnlockRequestUuid: String?
            if (_cursor.isNull(_cursorIndexOfUnlockRequestUuid)) {
              _tmpUnlockRequestUuid = null
            } else {
              _tmpUnlockRequestUuid = _cursor.getString(_cursorIndexOfUnlockRequestUuid)
            }
            val _tmpNotificationRequestUuid: String?
            if (_cursor.isNull(_cursorIndexOfNotificationRequestUuid)) {
              _tmpNotificationRequestUuid = null
            } else {
              _tmpNotificationRequestUuid = _cursor.getString(_cursorIndexOfNotificationRequestUuid)
            }
            val _tmpTitle: String?
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            }
            val _tmpLockedDescription: String?
            if (_cursor.isNull(_cursorIndexOfLockedDescription)) {
              _tmpLockedDescription = null
            } else {
              _tmpLockedDescription = _cursor.getString(_cursorIndexOfLockedDescription)
            }
            val _tmpUnlockedDescription: String?
            if (_cursor.isNull(_cursorIndexOfUnlockedDescription)) {
              _tmpUnlockedDescription = null
            } else {
              _tmpUnlockedDescription = _cursor.getString(_cursorIndexOfUnlockedDescription)
            }
            val _tmpLockedIconUrl: String?
            if (_cursor.isNull(_cursorIndexOfLockedIconUrl)) {
              _tmpLockedIconUrl = null
            } else {
              _tmpLockedIconUrl = _cursor.getString(_cursorIndexOfLockedIconUrl)
            }
            val _tmpUnlockedIconUrl: String?
            if (_cursor.isNull(_cursorIndexOfUnlockedIconUrl)) {
              _tmpUnlockedIconUrl = null
            } else {
              _tmpUnlockedIconUrl = _cursor.getString(_cursorIndexOfUnlockedIconUrl)
            }
            // Nullable timestamp columns keep the null-versus-value distinction that bind created,
            // so null does not turn into 0 on the way back.
            val _tmpLocalUnlockTimestamp: Long?
            if (_cursor.isNull(_cursorIndexOfLocalUnlockTimestamp)) {
              _tmpLocalUnlockTimestamp = null
            } else {
              _tmpLocalUnlockTimestamp = _cursor.getLong(_cursorIndexOfLocalUnlockTimestamp)
            }
            val _tmpRemoteUnlockTimestamp: Long?
            if (_cursor.isNull(_cursorIndexOfRemoteUnlockTimestamp)) {
              _tmpRemoteUnlockTimestamp = null
            } else {
              _tmpRemoteUnlockTimestamp = _cursor.getLong(_cursorIndexOfRemoteUnlockTimestamp)
            }
            val _tmpRemoteNotificationTimestamp: Long?
            if (_cursor.isNull(_cursorIndexOfRemoteNotificationTimestamp)) {
              _tmpRemoteNotificationTimestamp = null
            } else {
              _tmpRemoteNotificationTimestamp =
                  _cursor.getLong(_cursorIndexOfRemoteNotificationTimestamp)
            }
            val _tmpAchievementType: AchievementType
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfAchievementType)
            _tmpAchievementType = __converters.toAchievementType(_tmp_1)
            val _tmpStatName: String?
            if (_cursor.isNull(_cursorIndexOfStatName)) {
              _tmpStatName = null
            } else {
              _tmpStatName = _cursor.getString(_cursorIndexOfStatName)
            }
            val _tmpStatThresholdValue: Long
            // The threshold column is non-null in the entity, so it is read directly without an
            // isNull test.
            _tmpStatThresholdValue = _cursor.getLong(_cursorIndexOfStatThresholdValue)
            val _tmpIsHidden: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsHidden)
            // Any nonzero value reads as true. A stored 1 gives true and 0 gives false, matching
            // what bind writes.
            _tmpIsHidden = _tmp_2 != 0
            val _tmpIsLocked: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsLocked)
            _tmpIsLocked = _tmp_3 != 0
            val _tmpIsAwaitingUnlock: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsAwaitingUnlock)
            _tmpIsAwaitingUnlock = _tmp_4 != 0
            val _tmpOrdinal: Int
            _tmpOrdinal = _cursor.getInt(_cursorIndexOfOrdinal)
            // The constructor arguments are positional and follow the same field order as the
            // insert column list; adding or reordering a field means changing this call, bind and
            // the column list together.
            _item = AchievementEntry(_tmpProfileGuid,_tmpName,_tmpNotificationState,_tmpUnlockRequestUuid,_tmpNotificationRequestUuid,_tmpTitle,_tmpLockedDescription,_tmpUnlockedDescription,_tmpLockedIconUrl,_tmpUnlockedIconUrl,_tmpLocalUnlockTimestamp,_tmpRemoteUnlockTimestamp,_tmpRemoteNotificationTimestamp,_tmpAchievementType,_tmpStatName,_tmpStatThresholdValue,_tmpIsHidden,_tmpIsLocked,_tmpIsAwaitingUnlock,_tmpOrdinal)
            _result.add(_item)
          }
          return _result
        } finally {
          // Closing the cursor and releasing the query sit in finally, so both happen even if
          // mapping a row throws. The released query goes back to the pool and must not be used
          // again by this call.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns all entries of the profile in display order. It uses the same row mapping as
   * getAwaitingUnlock, and a null profileGuid likewise yields an empty list. Each call acquires
   * its own query and releases it after reading.
   */
  public override suspend fun getAchievements(profileGuid: String?): List<AchievementEntry> {
    // The sort puts unlocked entries (is_locked 0) first. Among locked entries, visible ones come
    // before hidden ones, because the CASE gives is_hidden only when locked and 0 otherwise.
    // Ordinal breaks ties. For example, U(unlocked, hidden, ordinal 5), V(unlocked, ordinal 2),
    // L(locked, ordinal 3) and H(locked, hidden, ordinal 0) sort by the keys (0,0,5), (0,0,2),
    // (1,0,3), (1,1,0) into V, U, L, H.
    val _sql: String = "SELECT * FROM achievement_table WHERE profile_guid = ? ORDER BY is_locked ASC, (CASE WHEN is_locked = 1 THEN is_hidden ELSE 0 END) ASC, ordinal ASC"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    if (profileGuid == null) {
      _statement.bindNull(1)
    } else {
      _statement.bindString(1, profileGuid)
    }
    // This read has no transaction and can be cancelled, like getAwaitingUnlock. Room's query
    // executor runs the callable, not the caller's thread.
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal()!!, object :
        Callable<List<AchievementEntry>> {
      public override fun call(): List<AchievementEntry> {
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
          // The column indices are resolved by name, so the SELECT * column order does not matter
          // to this mapper. Only the names must exist.
          val _cursorIndexOfProfileGuid: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_guid")
          val _cursorIndexOfName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfNotificationState: Int =
              CursorUtil.getColumnIndexOrThrow(_cursor, "notification_state")
          val _cursorIndexOfUnlockRequestUuid: Int =
              CursorUtil.getColumnIndexOrThrow(_cursor, "unlock_request_uuid")
          val _cursorIndexOfNotificationRequestUuid: Int =
              CursorUtil.getColumnIndexOrThrow(_cursor, "notification_request_uuid")
          val _cursorIndexOfTitle: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfLockedDescription: Int =
              CursorUtil.getColumnIndexOrThrow(_cursor, "locked_description")
          val _cursorIndexOfUnlockedDescription: Int =
              CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_description")
          val _cursorIndexOfLockedIconUrl: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "locked_icon_url")
          val _cursorIndexOfUnlockedIconUrl: Int =
              CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_icon_url")
          val _cursorIndexOfLocalUnlockTimestamp: Int =
              CursorUtil.getColumnIndexOrThrow(_cursor, "local_unlock_timestamp")
          val _cursorIndexOfRemoteUnlockTimestamp: Int =
              CursorUtil.getColumnIndexOrThrow(_cursor, "remote_unlock_timestamp")
          val _cursorIndexOfRemoteNotificationTimestamp: Int =
              CursorUtil.getColumnIndexOrThrow(_cursor, "remote_notification_timestamp")
          val _cursorIndexOfAchievementType: Int =
              CursorUtil.getColumnIndexOrThrow(_cursor, "achievement_type")
          val _cursorIndexOfStatName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_name")
          val _cursorIndexOfStatThresholdValue: Int =
              CursorUtil.getColumnIndexOrThrow(_cursor, "stat_threshold_value")
          val _cursorIndexOfIsHidden: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hidden")
          val _cursorIndexOfIsLocked: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "is_locked")
          val _cursorIndexOfIsAwaitingUnlock: Int =
              CursorUtil.getColumnIndexOrThrow(_cursor, "is_awaiting_unlock")
          val _cursorIndexOfOrdinal: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "ordinal")
          // The list is pre-sized from the row count, and rows are added in the ORDER BY sequence,
          // so the list keeps the display order.
          val _result: MutableList<AchievementEntry> =
              ArrayList<AchievementEntry>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: AchievementEntry
            val _tmpProfileGuid: String?
            if (_cursor.isNull(_cursorIndexOfProfileGuid)) {
              _tmpProfileGuid = null
            } else {
              _tmpProfileGuid = _cursor.getString(_cursorIndexOfProfileGuid)
            }
            val _tmpName: String?
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName)
            }
            val _tmpNotificationState: NotificationState
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfNotificationState)
            // Passing the raw number through toNotificationState means a stored value that the
            // converter cannot map fails here, during the read.
            _tmpNotificationState = __converters.toNotificationState(_tmp)
            val _tmpUnlockRequestUuid: String?
            if (_cursor.isNull(_cursorIndexOfUnlockRequestUuid)) {
              _tmpUnlockRequestUuid = null
            } else {
              _tmpUnlockRequestUuid = _cursor.getString(_cursorIndexOfUnlockRequestUuid)
            }
            val _tmpNotificationRequestUuid: String?
            if (_cursor.isNull(_cursorIndexOfNotificationRequestUuid)) {
              _tmpNotificationRequestUuid = null
            } else {
              _tmpNotificationRequestUuid = _cursor.getString(_cursorIndexOfNotificationRequestUuid)
            }
            val _tmpTitle: String?
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            }
            val _tmpLockedDescription: String?
            if (_cursor.isNull(_cursorIndexOfLockedDescription)) {
              _tmpLockedDescription = null
            } else {
              _tmpLockedDescription = _cursor.getString(_cursorIndexOfLockedDescription)
            }
            val _tmpUnlockedDescription: String?
            if (_cursor.isNull(_cursorIndexOfUnlockedDescription)) {
              _tmpUnlockedDescription = null
            } else {
              _tmpUnlockedDescription = _cursor.getString(_cursorIndexOfUnlockedDescription)
            }
            val _tmpLockedIconUrl: String?
            if (_cursor.isNull(_cursorIndexOfLockedIconUrl)) {
              _tmpLockedIconUrl = null
            } else {
              _tmpLockedIconUrl = _cursor.getString(_cursorIndexOfLockedIconUrl)
            }
            val _tmpUnlockedIconUrl: String?
            if (_cursor.isNull(_cursorIndexOfUnlockedIconUrl)) {
              _tmpUnlockedIconUrl = null
            } else {
              _tmpUnlockedIconUrl = _cursor.getString(_cursorIndexOfUnlockedIconUrl)
            }
            val _tmpLocalUnlockTimestamp: Long?
            if (_cursor.isNull(_cursorIndexOfLocalUnlockTimestamp)) {
              _tmpLocalUnlockTimestamp = null
            } else {
              _tmpLocalUnlockTimestamp = _cursor.getLong(_cursorIndexOfLocalUnlockTimestamp)
            }
            val _tmpRemoteUnlockTimestamp: Long?
            if (_cursor.isNull(_cursorIndexOfRemoteUnlockTimestamp)) {
              _tmpRemoteUnlockTimestamp = null
            } else {
              _tmpRemoteUnlockTimestamp = _cursor.getLong(_cursorIndexOfRemoteUnlockTimestamp)
            }
            val _tmpRemoteNotificationTimestamp: Long?
            if (_cursor.isNull(_cursorIndexOfRemoteNotificationTimestamp)) {
              _tmpRemoteNotificationTimestamp = null
            } else {
              _tmpRemoteNotificationTimestamp =
                  _cursor.getLong(_cursorIndexOfRemoteNotificationTimestamp)
            }
            val _tmpAchievementType: AchievementType
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfAchievementType)
            _tmpAchievementType = __converters.toAchievementType(_tmp_1)
            val _tmpStatName: String?
            if (_cursor.isNull(_cursorIndexOfStatName)) {
              _tmpStatName = null
            } else {
              _tmpStatName = _cursor.getString(_cursorIndexOfStatName)
            }
            val _tmpStatThresholdValue: Long
            _tmpStatThresholdValue = _cursor.getLong(_cursorIndexOfStatThresholdValue)
            val _tmpIsHidden: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsHidden)
            _tmpIsHidden = _tmp_2 != 0
            val _tmpIsLocked: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsLocked)
            _tmpIsLocked = _tmp_3 != 0
            val _tmpIsAwaitingUnlock: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsAwaitingUnlock)
            _tmpIsAwaitingUnlock = _tmp_4 != 0
            val _tmpOrdinal: Int
            _tmpOrdinal = _cursor.getInt(_cursorIndexOfOrdinal)
            _item = AchievementEntry(_tmpProfileGuid,_tmpName,_tmpNotificationState,_tmpUnlockRequestUuid,_tmpNotificationRequestUuid,_tmpTitle,_tmpLockedDescription,_tmpUnlockedDescription,_tmpLockedIconUrl,_tmpUnlockedIconUrl,_tmpLocalUnlockTimestamp,_tmpRemoteUnlockTimestamp,_tmpRemoteNotificationTimestamp,_tmpAchievementType,_tmpStatName,_tmpStatThresholdValue,_tmpIsHidden,_tmpIsLocked,_tmpIsAwaitingUnlock,_tmpOrdinal)
            _result.add(_item)
          }
          // The list is returned inside try, so the finally block still closes the cursor and
          // releases the query before the caller sees the result.
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns a Flow that re-runs the count whenever Room reports a change to achievement_table, so
   * collectors see a new total after inserts and deletes. The query is acquired and bound once,
   * when the flow is built, and every run reuses it. A null profileGuid matches no rows, so that
   * flow emits 0.
   */
  public override fun countAchievements(profileGuid: String?): Flow<Int> {
    val _sql: String = "SELECT COUNT(*) FROM achievement_table WHERE profile_guid = ? "
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    if (profileGuid == null) {
      _statement.bindNull(1)
    } else {
      _statement.bindString(1, profileGuid)
    }
    // Room watches only the tables named in this array, so changes to other tables never trigger a
    // re-run. false means each run happens outside a transaction.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("achievement_table"), object :
        Callable<Int> {
      public override fun call(): Int {
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
          val _result: Int
          // Without GROUP BY, COUNT(*) yields exactly one row, so the fallback to 0 only covers a
          // cursor with no rows at all.
          if (_cursor.moveToFirst()) {
            val _tmp: Int
            _tmp = _cursor.getInt(0)
            _result = _tmp
          } else {
            _result = 0
          }
          return _result
        } finally {
          // Only the cursor is closed after each run. The bound query has to survive for the next
          // emission.
          _cursor.close()
        }
      }

      // The query is shared by every emission, so it is only released with the flow's callable
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Deletes the profile's entry with the given name and returns how many rows were removed, 0 when
   * none matched. The true argument runs the callable on Room's transaction path, and the body
   * opens its own transaction around the DELETE.
   */
  public override suspend fun deleteByName(profileGuid: String?, name: String?): Int =
      CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      // acquire hands out the shared compiled statement when it is free. The arguments are bound
      // onto it before the transaction begins.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteByName.acquire()
      if (profileGuid == null) {
        _stmt.bindNull(1)
      } else {
        _stmt.bindString(1, profileGuid)
      }
      if (name == null) {
        _stmt.bindNull(2)
      } else {
        _stmt.bindString(2, name)
      }
      __db.beginTransaction()
      try {
        // executeUpdateDelete returns the number of rows the DELETE changed. That number is
        // returned only after setTransactionSuccessful has marked the work for commit.
        val _result: Int = _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
        return _result
      } finally {
        // The transaction is ended before the statement is released, so the statement goes back to
        // the holder only once its transaction is closed.
        __db.endTransaction()
        __preparedStmtOfDeleteByName.release(_stmt)
      }
    }
  })

  /**
   * Works like countAchievements, but counts only the profile's entries stored with isLocked
   * false. For example, a profile with five entries, two of them locked, emits 3, and emits again
   * after any write to achievement_table.
   */
  public override fun countUnlocked(profileGuid: String?): Flow<Int> {
    val _sql: String = "SELECT COUNT(*) FROM achievement_table WHERE profile_guid = ? AND is_locked = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    if (profileGuid == null) {
      _statement.bindNull(1)
    } else {
      _statement.bindString(1, profileGuid)
    }
    // The constant 0 is bound as a parameter and matches the 0 that bind writes for isLocked
    // false.
    _statement.bindLong(2, 0L)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("achievement_table"), object :
        Callable<Int> {
      public override fun call(): Int {
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
          val _result: Int
          if (_cursor.moveToFirst()) {
            val _tmp: Int
            _tmp = _cursor.getInt(0)
            _result = _tmp
          } else {
            _result = 0
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * The SQL is built at call time because the number of IN placeholders depends on
   * lockStates.size. For profile "p" and lockStates [0, 1], the text becomes "... profile_guid = ?
   * AND is_locked IN (?,?) ORDER BY ...". That gives an argument count of 3, with "p" at index 1,
   * 0 at index 2 and 1 at index 3. The resulting Flow emits a freshly sorted list after each
   * change to achievement_table.
   */
  public override fun observeAchievements(profileGuid: String?,
      lockStates: List<Int>): Flow<List<AchievementEntry>> {
    val _stringBuilder: StringBuilder = StringUtil.newStringBuilder()
    _stringBuilder.append("SELECT * FROM achievement_table WHERE profile_guid = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND is_locked IN (")
    val _inputSize: Int = lockStates.size
    // appendPlaceholders writes one question mark per element, separated by commas. An empty list
    // writes none, leaving "IN ()", which SQLite evaluates as matching no rows, so the flow then
    // emits empty lists.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    _stringBuilder.append(" ")
    _stringBuilder.append("ORDER BY")
    _stringBuilder.append(" ")
    // This is the same ordering as getAchievements, so with lockStates [0, 1] both return the same
    // rows in the same order.
    _stringBuilder.append("is_locked ASC, (CASE WHEN is_locked = 1 THEN is_hidden ELSE 0 END) ASC, ordinal ASC")
    val _sql: String = _stringBuilder.toString()
    // The argument count is the profile placeholder plus one per lock state, and it must equal the
    // number of question marks in the built SQL.
    val _argCount: Int = 1 + _inputSize
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    if (profileGuid == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, profileGuid)
    }
    // Lock states start at index 2 because index 1 holds the profile GUID. They are bound in list
    // order, each to the next placeholder.
    _argIndex = 2
    for (_item: Int in lockStates) {
      // Each value is bound exactly as given. Since bind stores is_locked as 1 or 0, only those
      // two numbers can match rows written by insert, and duplicates in the list match nothing
      // extra.
      _statement.bindLong(_argIndex, _item.toLong())
      _argIndex++
    }
    return CoroutinesRoom.createFlow(__db, false, arrayOf("achievement_table"), object :
        Callable<List<AchievementEntry>> {
      public override fun call(): List<AchievementEntry> {
        // Every run of the flow executes the same bound query, so the lock-state filter stays the
        // one given when the flow was created.
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
          val _cursorIndexOfProfileGuid: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_guid")
          val _cursorIndexOfName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfNotificationState: Int =
              CursorUtil.getColumnIndexOrThrow(_cursor, "notification_state")
          val _cursorIndexOfUnlockRequestUuid: Int =
              CursorUtil.getColumnIndexOrThrow(_cursor, "unlock_request_uuid")
          val _cursorIndexOfNotificationRequestUuid: Int =
              CursorUtil.getColumnIndexOrThrow(_cursor, "notification_request_uuid")
          val _cursorIndexOfTitle: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfLockedDescription: Int =
              CursorUtil.getColumnIndexOrThrow(_cursor, "locked_description")
          val _cursorIndexOfUnlockedDescription: Int =
              CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_description")
          val _cursorIndexOfLockedIconUrl: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "locked_icon_url")
          val _cursorIndexOfUnlockedIconUrl: Int =
              CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_icon_url")
          val _cursorIndexOfLocalUnlockTimestamp: Int =
              CursorUtil.getColumnIndexOrThrow(_cursor, "local_unlock_timestamp")
          val _cursorIndexOfRemoteUnlockTimestamp: Int =
              CursorUtil.getColumnIndexOrThrow(_cursor, "remote_unlock_timestamp")
          val _cursorIndexOfRemoteNotificationTimestamp: Int =
              CursorUtil.getColumnIndexOrThrow(_cursor, "remote_notification_timestamp")
          val _cursorIndexOfAchievementType: Int =
              CursorUtil.getColumnIndexOrThrow(_cursor, "achievement_type")
          val _cursorIndexOfStatName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_name")
          val _cursorIndexOfStatThresholdValue: Int =
              CursorUtil.getColumnIndexOrThrow(_cursor, "stat_threshold_value")
          val _cursorIndexOfIsHidden: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hidden")
          val _cursorIndexOfIsLocked: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "is_locked")
          val _cursorIndexOfIsAwaitingUnlock: Int =
              CursorUtil.getColumnIndexOrThrow(_cursor, "is_awaiting_unlock")
          val _cursorIndexOfOrdinal: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "ordinal")
          // Each emission builds a new list from a fresh cursor, so collectors never see a list
          // that is modified later.
          val _result: MutableList<AchievementEntry> =
              ArrayList<AchievementEntry>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item_1: AchievementEntry
            val _tmpProfileGuid: String?
            if (_cursor.isNull(_cursorIndexOfProfileGuid)) {
              _tmpProfileGuid = null
            } else {
              _tmpProfileGuid = _cursor.getString(_cursorIndexOfProfileGuid)
            }
            val _tmpName: String?
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName)
            }
            val _tmpNotificationState: NotificationState
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfNotificationState)
            _tmpNotificationState = __converters.toNotificationState(_tmp)
            val _tmpUnlockRequestUuid: String?
            if (_cursor.isNull(_cursorIndexOfUnlockRequestUuid)) {
              _tmpUnlockRequestUuid = null
            } else {
              _tmpUnlockRequestUuid = _cursor.getString(_cursorIndexOfUnlockRequestUuid)
            }
            val _tmpNotificationRequestUuid: String?
            if (_cursor.isNull(_cursorIndexOfNotificationRequestUuid)) {
              _tmpNotificationRequestUuid = null
            } else {
              _tmpNotificationRequestUuid = _cursor.getString(_cursorIndexOfNotificationRequestUuid)
            }
            val _tmpTitle: String?
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            }
            val _tmpLockedDescription: String?
            if (_cursor.isNull(_cursorIndexOfLockedDescription)) {
              _tmpLockedDescription = null
            } else {
              _tmpLockedDescription = _cursor.getString(_cursorIndexOfLockedDescription)
            }
            val _tmpUnlockedDescription: String?
            if (_cursor.isNull(_cursorIndexOfUnlockedDescription)) {
              _tmpUnlockedDescription = null
            } else {
              _tmpUnlockedDescription = _cursor.getString(_cursorIndexOfUnlockedDescription)
            }
            val _tmpLockedIconUrl: String?
            if (_cursor.isNull(_cursorIndexOfLockedIconUrl)) {
              _tmpLockedIconUrl = null
            } else {
              _tmpLockedIconUrl = _cursor.getString(_cursorIndexOfLockedIconUrl)
            }
            val _tmpUnlockedIconUrl: String?
            if (_cursor.isNull(_cursorIndexOfUnlockedIconUrl)) {
              _tmpUnlockedIconUrl = null
            } else {
              _tmpUnlockedIconUrl = _cursor.getString(_cursorIndexOfUnlockedIconUrl)
            }
            val _tmpLocalUnlockTimestamp: Long?
            if (_cursor.isNull(_cursorIndexOfLocalUnlockTimestamp)) {
              _tmpLocalUnlockTimestamp = null
            } else {
              _tmpLocalUnlockTimestamp = _cursor.getLong(_cursorIndexOfLocalUnlockTimestamp)
            }
            val _tmpRemoteUnlockTimestamp: Long?
            if (_cursor.isNull(_cursorIndexOfRemoteUnlockTimestamp)) {
              _tmpRemoteUnlockTimestamp = null
            } else {
              _tmpRemoteUnlockTimestamp = _cursor.getLong(_cursorIndexOfRemoteUnlockTimestamp)
            }
            val _tmpRemoteNotificationTimestamp: Long?
            if (_cursor.isNull(_cursorIndexOfRemoteNotificationTimestamp)) {
              _tmpRemoteNotificationTimestamp = null
            } else {
              _tmpRemoteNotificationTimestamp =
                  _cursor.getLong(_cursorIndexOfRemoteNotificationTimestamp)
            }
            val _tmpAchievementType: AchievementType
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfAchievementType)
            _tmpAchievementType = __converters.toAchievementType(_tmp_1)
            val _tmpStatName: String?
            if (_cursor.isNull(_cursorIndexOfStatName)) {
              _tmpStatName = null
            } else {
              _tmpStatName = _cursor.getString(_cursorIndexOfStatName)
            }
            val _tmpStatThresholdValue: Long
            _tmpStatThresholdValue = _cursor.getLong(_cursorIndexOfStatThresholdValue)
            val _tmpIsHidden: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsHidden)
            _tmpIsHidden = _tmp_2 != 0
            val _tmpIsLocked: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsLocked)
            _tmpIsLocked = _tmp_3 != 0
            val _tmpIsAwaitingUnlock: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsAwaitingUnlock)
            _tmpIsAwaitingUnlock = _tmp_4 != 0
            val _tmpOrdinal: Int
            _tmpOrdinal = _cursor.getInt(_cursorIndexOfOrdinal)
            _item_1 = AchievementEntry(_tmpProfileGuid,_tmpName,_tmpNotificationState,_tmpUnlockRequestUuid,_tmpNotificationRequestUuid,_tmpTitle,_tmpLockedDescription,_tmpUnlockedDescription,_tmpLockedIconUrl,_tmpUnlockedIconUrl,_tmpLocalUnlockTimestamp,_tmpRemoteUnlockTimestamp,_tmpRemoteNotificationTimestamp,_tmpAchievementType,_tmpStatName,_tmpStatThresholdValue,_tmpIsHidden,_tmpIsLocked,_tmpIsAwaitingUnlock,_tmpOrdinal)
            _result.add(_item_1)
          }
          return _result
        } finally {
          // Only the cursor is closed here. The query is reused on the next run.
          _cursor.close()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Returns the profile's entries whose name is in the list, as a one-shot read. The SQL has no
   * ORDER BY, so the result is not in the order of names. A name with no stored row is simply
   * absent. Repeating a name does not repeat its row, since IN is a membership test. An empty list
   * gives "IN ()" and an empty result.
   */
  public override suspend fun getByNames(profileGuid: String?,
      names: List<String>): List<AchievementEntry> {
    val _stringBuilder: StringBuilder = StringUtil.newStringBuilder()
    _stringBuilder.append("SELECT * FROM achievement_table WHERE profile_guid = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND name IN (")
    val _inputSize: Int = names.size
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // The argument count is one for the profile plus one per name. For names ["a", "b", "c"], that
    // is 4 arguments and three placeholders inside IN.
    val _argCount: Int = 1 + _inputSize
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    if (profileGuid == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, profileGuid)
    }
    // Names are bound from index 2 onward, in list order, after the profile GUID at index 1.
    _argIndex = 2
    for (_item: String in names) {
      if (_item == null) {
        _statement.bindNull(_argIndex)
      } else {
        _statement.bindString(_argIndex, _item)
      }
      _argIndex++
    }
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal()!!, object :
        Callable<List<AchievementEntry>> {
      public override fun call(): List<AchievementEntry> {
        // Unlike the flow-based queries, this one runs only once, so it can give its query back to
        // the pool right after reading.
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
          val _cursorIndexOfProfileGuid: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_guid")
          val _cursorIndexOfName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfNotificationState: Int =
              CursorUtil.getColumnIndexOrThrow(_cursor, "notification_state")
          val _cursorIndexOfUnlockRequestUuid: Int =
              CursorUtil.getColumnIndexOrThrow(_cursor, "unlock_request_uuid")
          val _cursorIndexOfNotificationRequestUuid: Int =
              CursorUtil.getColumnIndexOrThrow(_cursor, "notification_request_uuid")
          val _cursorIndexOfTitle: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfLockedDescription: Int =
              CursorUtil.getColumnIndexOrThrow(_cursor, "locked_description")
          val _cursorIndexOfUnlockedDescription: Int =
              CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_description")
          val _cursorIndexOfLockedIconUrl: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "locked_icon_url")
          val _cursorIndexOfUnlockedIconUrl: Int =
              CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_icon_url")
          val _cursorIndexOfLocalUnlockTimestamp: Int =
              CursorUtil.getColumnIndexOrThrow(_cursor, "local_unlock_timestamp")
          val _cursorIndexOfRemoteUnlockTimestamp: Int =
              CursorUtil.getColumnIndexOrThrow(_cursor, "remote_unlock_timestamp")
          val _cursorIndexOfRemoteNotificationTimestamp: Int =
              CursorUtil.getColumnIndexOrThrow(_cursor, "remote_notification_timestamp")
          val _cursorIndexOfAchievementType: Int =
              CursorUtil.getColumnIndexOrThrow(_cursor, "achievement_type")
          val _cursorIndexOfStatName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_name")
          val _cursorIndexOfStatThresholdValue: Int =
              CursorUtil.getColumnIndexOrThrow(_cursor, "stat_threshold_value")
          val _cursorIndexOfIsHidden: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hidden")
          val _cursorIndexOfIsLocked: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "is_locked")
          val _cursorIndexOfIsAwaitingUnlock: Int =
              CursorUtil.getColumnIndexOrThrow(_cursor, "is_awaiting_unlock")
          val _cursorIndexOfOrdinal: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "ordinal")
          // As in the other reads, the list is pre-sized from the cursor's row count, which here
          // is at most the number of distinct names given.
          val _result: MutableList<AchievementEntry> =
              ArrayList<AchievementEntry>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item_1: AchievementEntry
            val _tmpProfileGuid: String?
            if (_cursor.isNull(_cursorIndexOfProfileGuid)) {
              _tmpProfileGuid = null
            } else {
              _tmpProfileGuid = _cursor.getString(_cursorIndexOfProfileGuid)
            }
            val _tmpName: String?
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName)
            }
            val _tmpNotificationState: NotificationState
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfNotificationState)
            _tmpNotificationState = __converters.toNotificationState(_tmp)
            val _tmpUnlockRequestUuid: String?
            if (_cursor.isNull(_cursorIndexOfUnlockRequestUuid)) {
              _tmpUnlockRequestUuid = null
            } else {
              _tmpUnlockRequestUuid = _cursor.getString(_cursorIndexOfUnlockRequestUuid)
            }
            val _tmpNotificationRequestUuid: String?
            if (_cursor.isNull(_cursorIndexOfNotificationRequestUuid)) {
              _tmpNotificationRequestUuid = null
            } else {
              _tmpNotificationRequestUuid = _cursor.getString(_cursorIndexOfNotificationRequestUuid)
            }
            val _tmpTitle: String?
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            }
            val _tmpLockedDescription: String?
            if (_cursor.isNull(_cursorIndexOfLockedDescription)) {
              _tmpLockedDescription = null
            } else {
              _tmpLockedDescription = _cursor.getString(_cursorIndexOfLockedDescription)
            }
            val _tmpUnlockedDescription: String?
            if (_cursor.isNull(_cursorIndexOfUnlockedDescription)) {
              _tmpUnlockedDescription = null
            } else {
              _tmpUnlockedDescription = _cursor.getString(_cursorIndexOfUnlockedDescription)
            }
            val _tmpLockedIconUrl: String?
            if (_cursor.isNull(_cursorIndexOfLockedIconUrl)) {
              _tmpLockedIconUrl = null
            } else {
              _tmpLockedIconUrl = _cursor.getString(_cursorIndexOfLockedIconUrl)
            }
            val _tmpUnlockedIconUrl: String?
            if (_cursor.isNull(_cursorIndexOfUnlockedIconUrl)) {
              _tmpUnlockedIconUrl = null
            } else {
              _tmpUnlockedIconUrl = _cursor.getString(_cursorIndexOfUnlockedIconUrl)
            }
            val _tmpLocalUnlockTimestamp: Long?
            if (_cursor.isNull(_cursorIndexOfLocalUnlockTimestamp)) {
              _tmpLocalUnlockTimestamp = null
            } else {
              _tmpLocalUnlockTimestamp = _cursor.getLong(_cursorIndexOfLocalUnlockTimestamp)
            }
            val _tmpRemoteUnlockTimestamp: Long?
            if (_cursor.isNull(_cursorIndexOfRemoteUnlockTimestamp)) {
              _tmpRemoteUnlockTimestamp = null
            } else {
              _tmpRemoteUnlockTimestamp = _cursor.getLong(_cursorIndexOfRemoteUnlockTimestamp)
            }
            val _tmpRemoteNotificationTimestamp: Long?
            if (_cursor.isNull(_cursorIndexOfRemoteNotificationTimestamp)) {
              _tmpRemoteNotificationTimestamp = null
            } else {
              _tmpRemoteNotificationTimestamp =
                  _cursor.getLong(_cursorIndexOfRemoteNotificationTimestamp)
            }
            val _tmpAchievementType: AchievementType
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfAchievementType)
            _tmpAchievementType = __converters.toAchievementType(_tmp_1)
            val _tmpStatName: String?
            if (_cursor.isNull(_cursorIndexOfStatName)) {
              _tmpStatName = null
            } else {
              _tmpStatName = _cursor.getString(_cursorIndexOfStatName)
            }
            val _tmpStatThresholdValue: Long
            _tmpStatThresholdValue = _cursor.getLong(_cursorIndexOfStatThresholdValue)
            val _tmpIsHidden: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsHidden)
            _tmpIsHidden = _tmp_2 != 0
            val _tmpIsLocked: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsLocked)
            _tmpIsLocked = _tmp_3 != 0
            val _tmpIsAwaitingUnlock: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsAwaitingUnlock)
            _tmpIsAwaitingUnlock = _tmp_4 != 0
            val _tmpOrdinal: Int
            _tmpOrdinal = _cursor.getInt(_cursorIndexOfOrdinal)
            _item_1 = AchievementEntry(_tmpProfileGuid,_tmpName,_tmpNotificationState,_tmpUnlockRequestUuid,_tmpNotificationRequestUuid,_tmpTitle,_tmpLockedDescription,_tmpUnlockedDescription,_tmpLockedIconUrl,_tmpUnlockedIconUrl,_tmpLocalUnlockTimestamp,_tmpRemoteUnlockTimestamp,_tmpRemoteNotificationTimestamp,_tmpAchievementType,_tmpStatName,_tmpStatThresholdValue,_tmpIsHidden,_tmpIsLocked,_tmpIsAwaitingUnlock,_tmpOrdinal)
            _result.add(_item_1)
          }
          return _result
        } finally {
          _cursor.close()
          // The release happens after the single read, which is the difference from the flow
          // methods that keep their query for later runs.
          _statement.release()
        }
      }
    })
  }

  /**
   * Emits, after each change to achievement_table, the profile's unlocked entries (is_locked 0)
   * whose notification_state equals the given state. The SQL has no ORDER BY, so list order is not
   * fixed. A null profileGuid yields empty lists.
   */
  public override fun observeByState(profileGuid: String?,
      state: NotificationState): Flow<List<AchievementEntry>> {
    val _sql: String = "SELECT * FROM achievement_table WHERE profile_guid = ? AND is_locked = 0 AND notification_state = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    if (profileGuid == null) {
      _statement.bindNull(1)
    } else {
      _statement.bindString(1, profileGuid)
    }
    // The state is bound as its enum ordinal, so this matches rows whose stored notification_state
    // number equals that ordinal.
    _statement.bindLong(2, state.ordinal.toLong())
    return CoroutinesRoom.createFlow(__db, false, arrayOf("achievement_table"), object :
        Callable<List<AchievementEntry>> {
      public override fun call(): List<AchievementEntry> {
        // Each run re-reads every matching row, so an entry appears in an emission only while it
        // is unlocked and its stored notification_state equals the bound number.
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
          val _cursorIndexOfProfileGuid: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_guid")
          val _cursorIndexOfName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfNotificationState: Int =
              CursorUtil.getColumnIndexOrThrow(_cursor, "notification_state")
          val _cursorIndexOfUnlockRequestUuid: Int =
              CursorUtil.getColumnIndexOrThrow(_cursor, "unlock_request_uuid")
          val _cursorIndexOfNotificationRequestUuid: Int =
              CursorUtil.getColumnIndexOrThrow(_cursor, "notification_request_uuid")
          val _cursorIndexOfTitle: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfLockedDescription: Int =
              CursorUtil.getColumnIndexOrThrow(_cursor, "locked_description")
          val _cursorIndexOfUnlockedDescription: Int =
              CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_description")
          val _cursorIndexOfLockedIconUrl: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "locked_icon_url")
          val _cursorIndexOfUnlockedIconUrl: Int =
              CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_icon_url")
          val _cursorIndexOfLocalUnlockTimestamp: Int =
              CursorUtil.getColumnIndexOrThrow(_cursor, "local_unlock_timestamp")
          val _cursorIndexOfRemoteUnlockTimestamp: Int =
              CursorUtil.getColumnIndexOrThrow(_cursor, "remote_unlock_timestamp")
          val _cursorIndexOfRemoteNotificationTimestamp: Int =
              CursorUtil.getColumnIndexOrThrow(_cursor, "remote_notification_timestamp")
          val _cursorIndexOfAchievementType: Int =
              CursorUtil.getColumnIndexOrThrow(_cursor, "achievement_type")
          val _cursorIndexOfStatName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_name")
          val _cursorIndexOfStatThresholdValue: Int =
              CursorUtil.getColumnIndexOrThrow(_cursor, "stat_threshold_value")
          val _cursorIndexOfIsHidden: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hidden")
          val _cursorIndexOfIsLocked: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "is_locked")
          val _cursorIndexOfIsAwaitingUnlock: Int =
              CursorUtil.getColumnIndexOrThrow(_cursor, "is_awaiting_unlock")
          val _cursorIndexOfOrdinal: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "ordinal")
          val _result: MutableList<AchievementEntry> =
              ArrayList<AchievementEntry>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item_1: AchievementEntry
            val _tmpProfileGuid: String?
            if (_cursor.isNull(_cursorIndexOfProfileGuid)) {
              _tmpProfileGuid = null
            } else {
              _tmpProfileGuid = _cursor.getString(_cursorIndexOfProfileGuid)
            }
            val _tmpName: String?
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName)
            }
            val _tmpNotificationState: NotificationState
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfNotificationState)
            _tmpNotificationState = __converters.toNotificationState(_tmp)
            val _tmpUnlockRequestUuid: String?
            if (_cursor.isNull(_cursorIndexOfUnlockRequestUuid)) {
              _tmpUnlockRequestUuid = null
            } else {
              _tmpUnlockRequestUuid = _cursor.getString(_cursorIndexOfUnlockRequestUuid)
            }
            val _tmpNotificationRequestUuid: String?
            if (_cursor.isNull(_cursorIndexOfNotificationRequestUuid)) {
              _tmpNotificationRequestUuid = null
            } else {
              _tmpNotificationRequestUuid = _cursor.getString(_cursorIndexOfNotificationRequestUuid)
            }
            val _tmpTitle: String?
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            }
            val _tmpLockedDescription: String?
            if (_cursor.isNull(_cursorIndexOfLockedDescription)) {
              _tmpLockedDescription = null
            } else {
              _tmpLockedDescription = _cursor.getString(_cursorIndexOfLockedDescription)
            }
            val _tmpUnlockedDescription: String?
            if (_cursor.isNull(_cursorIndexOfUnlockedDescription)) {
              _tmpUnlockedDescription = null
            } else {
              _tmpUnlockedDescription = _cursor.getString(_cursorIndexOfUnlockedDescription)
            }
            val _tmpLockedIconUrl: String?
            if (_cursor.isNull(_cursorIndexOfLockedIconUrl)) {
              _tmpLockedIconUrl = null
            } else {
              _tmpLockedIconUrl = _cursor.getString(_cursorIndexOfLockedIconUrl)
            }
            val _tmpUnlockedIconUrl: String?
            if (_cursor.isNull(_cursorIndexOfUnlockedIconUrl)) {
              _tmpUnlockedIconUrl = null
            } else {
              _tmpUnlockedIconUrl = _cursor.getString(_cursorIndexOfUnlockedIconUrl)
            }
            val _tmpLocalUnlockTimestamp: Long?
            if (_cursor.isNull(_cursorIndexOfLocalUnlockTimestamp)) {
              _tmpLocalUnlockTimestamp = null
            } else {
              _tmpLocalUnlockTimestamp = _cursor.getLong(_cursorIndexOfLocalUnlockTimestamp)
            }
            val _tmpRemoteUnlockTimestamp: Long?
            if (_cursor.isNull(_cursorIndexOfRemoteUnlockTimestamp)) {
              _tmpRemoteUnlockTimestamp = null
            } else {
              _tmpRemoteUnlockTimestamp = _cursor.getLong(_cursorIndexOfRemoteUnlockTimestamp)
            }
            val _tmpRemoteNotificationTimestamp: Long?
            if (_cursor.isNull(_cursorIndexOfRemoteNotificationTimestamp)) {
              _tmpRemoteNotificationTimestamp = null
            } else {
              _tmpRemoteNotificationTimestamp =
                  _cursor.getLong(_cursorIndexOfRemoteNotificationTimestamp)
            }
            val _tmpAchievementType: AchievementType
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfAchievementType)
            _tmpAchievementType = __converters.toAchievementType(_tmp_1)
            val _tmpStatName: String?
            if (_cursor.isNull(_cursorIndexOfStatName)) {
              _tmpStatName = null
            } else {
              _tmpStatName = _cursor.getString(_cursorIndexOfStatName)
            }
            val _tmpStatThresholdValue: Long
            _tmpStatThresholdValue = _cursor.getLong(_cursorIndexOfStatThresholdValue)
            val _tmpIsHidden: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsHidden)
            _tmpIsHidden = _tmp_2 != 0
            val _tmpIsLocked: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsLocked)
            _tmpIsLocked = _tmp_3 != 0
            val _tmpIsAwaitingUnlock: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsAwaitingUnlock)
            _tmpIsAwaitingUnlock = _tmp_4 != 0
            val _tmpOrdinal: Int
            _tmpOrdinal = _cursor.getInt(_cursorIndexOfOrdinal)
            _item_1 = AchievementEntry(_tmpProfileGuid,_tmpName,_tmpNotificationState,_tmpUnlockRequestUuid,_tmpNotificationRequestUuid,_tmpTitle,_tmpLockedDescription,_tmpUnlockedDescription,_tmpLockedIconUrl,_tmpUnlockedIconUrl,_tmpLocalUnlockTimestamp,_tmpRemoteUnlockTimestamp,_tmpRemoteNotificationTimestamp,_tmpAchievementType,_tmpStatName,_tmpStatThresholdValue,_tmpIsHidden,_tmpIsLocked,_tmpIsAwaitingUnlock,_tmpOrdinal)
            _result.add(_item_1)
          }
          // The list holds the rows of one run only, and the next change to the table produces a
          // separate list.
          return _result
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Lists each profile GUID present in the table once, without any profile filter or order.
   * DISTINCT treats all NULL GUIDs as one value, so at most one null element appears. An empty
   * table gives an empty list.
   */
  public override suspend fun getDistinctProfileGuids(): List<String> {
    val _sql: String = "SELECT DISTINCT profile_guid FROM achievement_table"
    // This query has no placeholders, so it is acquired with zero bind arguments.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal()!!, object :
        Callable<List<String>> {
      public override fun call(): List<String> {
        // The SELECT names a single column, so the mapper reads position 0 directly instead of
        // looking the column up by name.
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
          val _result: MutableList<String?> = ArrayList<String?>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: String?
            if (_cursor.isNull(0)) {
              _item = null
            } else {
              _item = _cursor.getString(0)
            }
            _result.add(_item)
          }
          // A null profile_guid row is passed through as a null element
          return _result as List<String>
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * The list is empty, so Room has no converter instance to supply from outside. The __converters
   * field is created by its own initializer instead.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
