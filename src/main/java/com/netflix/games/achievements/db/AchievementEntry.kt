package com.netflix.games.achievements.db

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "achievements", primaryKeys = ["profileGuid", "name"])
internal data class AchievementEntry(
    @ColumnInfo
    val profileGuid: String,
    @ColumnInfo
    val name: String,
    @ColumnInfo
    var notificationState: NotificationState,
    @ColumnInfo
    val unlockRequestUuid: String?,
    @ColumnInfo
    val notificationRequestUuid: String?,
    @ColumnInfo
    val title: String?,
    @ColumnInfo
    val lockedDescription: String?,
    @ColumnInfo
    val unlockedDescription: String?,
    @ColumnInfo
    val lockedIconUrl: String?,
    @ColumnInfo
    val unlockedIconUrl: String?,
    @ColumnInfo
    val localUnlockTimestamp: Long?,
    @ColumnInfo
    var remoteUnlockTimestamp: Long?,
    @ColumnInfo
    var remoteNotificationTimestamp: Long?,
    @ColumnInfo
    val achievementType: AchievementType,
    @ColumnInfo
    val statName: String?,
    @ColumnInfo
    val statThresholdValue: Long,
    @ColumnInfo
    val isHidden: Boolean,
    @ColumnInfo
    var isLocked: Boolean,
    @ColumnInfo
    var isAwaitingUnlock: Boolean,
    @ColumnInfo
    val ordinal: Int
)
