/*
 * Maps one achievement of one profile to a row of achievement_table, holding its texts, icons,
 * unlock and notification timestamps, stat threshold and display flags. Only notificationState,
 * isLocked and isAwaitingUnlock are var, so they are the only fields that can change after
 * construction.
 */
package com.netflix.games.achievements.db

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The composite key allows one row per profile and name. A REPLACE insert with the same pair
 * replaces every column of that row.
 */
@Entity(tableName = "achievement_table", primaryKeys = ["profile_guid", "name"])
data class AchievementEntry(
    @ColumnInfo(name = "profile_guid")
    val profileGuid: String?,
    @ColumnInfo(name = "name")
    val name: String?,
    @ColumnInfo(name = "notification_state")
    var notificationState: NotificationState,
    @ColumnInfo(name = "unlock_request_uuid")
    val unlockRequestUuid: String?,
    @ColumnInfo(name = "notification_request_uuid")
    val notificationRequestUuid: String?,
    @ColumnInfo(name = "title")
    val title: String?,
    @ColumnInfo(name = "locked_description")
    val lockedDescription: String?,
    @ColumnInfo(name = "unlocked_description")
    val unlockedDescription: String?,
    @ColumnInfo(name = "locked_icon_url")
    val lockedIconUrl: String?,
    @ColumnInfo(name = "unlocked_icon_url")
    val unlockedIconUrl: String?,
    @ColumnInfo(name = "local_unlock_timestamp")
    val localUnlockTimestamp: Long?,
    @ColumnInfo(name = "remote_unlock_timestamp")
    val remoteUnlockTimestamp: Long?,
    @ColumnInfo(name = "remote_notification_timestamp")
    val remoteNotificationTimestamp: Long?,
    @ColumnInfo(name = "achievement_type")
    val achievementType: AchievementType,
    @ColumnInfo(name = "stat_name")
    val statName: String?,
    @ColumnInfo(name = "stat_threshold_value")
    val statThresholdValue: Long,
    @ColumnInfo(name = "is_hidden")
    val isHidden: Boolean,
    @ColumnInfo(name = "is_locked")
    var isLocked: Boolean,
    @ColumnInfo(name = "is_awaiting_unlock")
    var isAwaitingUnlock: Boolean,
    @ColumnInfo(name = "ordinal")
    val ordinal: Int
)
