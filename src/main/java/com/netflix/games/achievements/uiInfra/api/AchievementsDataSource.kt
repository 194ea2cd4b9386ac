/*
 * Supplies achievement entries, their count and pending updates as flows, and takes ids to mark as
 * seen; AchievementsRepoImpl wraps it and maps its entries to Achievement models.
 */
package com.netflix.games.achievements.uiInfra.api

import com.netflix.games.achievements.db.AchievementEntry
import com.netflix.games.achievements.uiInfra.api.models.AchievementCount
import kotlinx.coroutines.flow.Flow

interface AchievementsDataSource {
    fun count(): Flow<AchievementCount>
    fun achievements(): Flow<List<AchievementEntry>>
    fun achievements(filter: AchievementFilter): Flow<List<AchievementEntry>>
    fun markSeen(achievementIds: List<String>)
    fun achievementUpdates(): Flow<List<AchievementEntry>>
}
