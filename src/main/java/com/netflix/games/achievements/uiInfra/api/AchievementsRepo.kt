/*
 * Exposes achievements to the UI as flows of Achievement models, filtered or not, along with
 * counts and updates, and accepts ids to mark as seen without returning a result.
 */
package com.netflix.games.achievements.uiInfra.api

import com.netflix.games.achievements.uiInfra.api.models.Achievement
import com.netflix.games.achievements.uiInfra.api.models.AchievementCount
import kotlinx.coroutines.flow.Flow

interface AchievementsRepo {
    fun achievements(): Flow<List<Achievement>>
    fun achievements(filter: AchievementFilter): Flow<List<Achievement>>
    fun markSeen(achievementIds: List<String>)
    fun count(): Flow<AchievementCount>
    fun achievementUpdates(): Flow<List<Achievement>>
}
