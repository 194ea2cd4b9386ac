/*
 * Each accessor returns one entry column unchanged, except two: id turns a null name into an empty
 * string, and unlockedAt picks between two timestamps.
 */
package com.netflix.games.achievements.uiInfra.c

import com.netflix.games.achievements.db.AchievementEntry
import com.netflix.games.achievements.db.NotificationState

// The entry's columns under the names the repo reads them by.
internal fun AchievementEntry.id(): String = name ?: ""
internal fun AchievementEntry.category(): String? = title
internal fun AchievementEntry.isLocked(): Boolean = isLocked
internal fun AchievementEntry.lockedName(): String? = lockedDescription
internal fun AchievementEntry.unlockedName(): String? = unlockedDescription
internal fun AchievementEntry.lockedIconUrl(): String? = lockedIconUrl
internal fun AchievementEntry.unlockedIconUrl(): String? = unlockedIconUrl
internal fun AchievementEntry.isHidden(): Boolean = isHidden
/**
 * The server's unlock time wins, and the local one is used only when it is null: remote null and
 * local 42 give 42, remote 7 and local 42 give 7, and both null give null.
 */
internal fun AchievementEntry.unlockedAt(): Long? = remoteUnlockTimestamp ?: localUnlockTimestamp
internal fun AchievementEntry.notificationStatus(): NotificationState = notificationState
