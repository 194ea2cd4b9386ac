/*
 * Adapts an optional AchievementsDataSource to the AchievementsRepo interface by wrapping entry
 * flows in AchievementsFlow or FilteredAchievementsFlow, which call back into toAchievement for
 * each entry. When the source is null, each flow method returns a single-value flow holding an
 * empty list or a zero count, and markSeen does nothing.
 */
package com.netflix.games.achievements.uiInfra.c

import com.netflix.games.achievements.db.AchievementEntry
import com.netflix.games.achievements.db.NotificationState as NotificationStatus
import com.netflix.games.achievements.uiInfra.api.AchievementFilter
import com.netflix.games.achievements.uiInfra.api.AchievementsDataSource
import com.netflix.games.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.achievements.uiInfra.api.models.Achievement
import com.netflix.games.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.achievements.uiInfra.api.models.AchievementUnlock
import com.netflix.games.achievements.AchievementUtils as AchievementsUtils
import java.net.URL
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

internal class AchievementsRepoImpl(
    private val source: AchievementsDataSource?
) : AchievementsRepo {
    override fun achievements(): Flow<List<Achievement>> =
        source?.achievements()?.let { AchievementsFlow(it, this) }
            ?: flowOf(emptyList())

    override fun achievements(filter: AchievementFilter): Flow<List<Achievement>> =
        source?.achievements(filter)?.let { FilteredAchievementsFlow(it, this) }
            ?: flowOf(emptyList())

    override fun count(): Flow<AchievementCount> =
        source?.count() ?: flowOf(AchievementCount(0, 0))

    /**
     * Derives the display fields from the entry's lock state. A locked entry takes the locked name
     * and icon plus its hidden flag. An unlocked entry takes the unlocked name and icon, an unlock
     * date converted by AchievementUtils.toDate, and whether its notification status is NOTIFIED.
     * A null category or name becomes an empty string.
     */
    fun toAchievement(achievementEntry: AchievementEntry): Achievement {
        val id = achievementEntry.id()
        val category = achievementEntry.category() ?: ""
        val name = if (achievementEntry.isLocked()) {
            achievementEntry.lockedName()
        } else {
            achievementEntry.unlockedName()
        } ?: ""
        val imageUrl = if (achievementEntry.isLocked()) {
            achievementEntry.lockedIconUrl()
        } else {
            achievementEntry.unlockedIconUrl()
        }
        // A missing icon URL gives no icon; the card then shows no image.
        val iconUrl = imageUrl?.let { URL(it) }

        val status = if (achievementEntry.isLocked()) {
            AchievementUnlock.Locked(hidden = achievementEntry.isHidden())
        } else {
            AchievementUnlock.Unlocked(
                unlockedDate = achievementEntry.unlockedAt()?.let { AchievementsUtils.toDate(it) },
                isNotified = achievementEntry.notificationStatus() == NotificationStatus.NOTIFIED
            )
        }

        return Achievement(
            id,
            category,
            name,
            iconUrl,
            status
        )
    }

    /** Unlocks not yet shown (unlocked, not notified), for the pop-up. */
    override fun achievementUpdates(): Flow<List<Achievement>> =
        source?.achievementUpdates()?.let { AchievementsFlow(it, this) } ?: flowOf(emptyList())

    /**
     * Forwards the ids unchanged; with no source the call is silently dropped.
     */
    override fun markSeen(achievementIds: List<String>) {
        source?.markSeen(achievementIds)
    }
}
