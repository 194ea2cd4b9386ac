/*
 * Maps each emitted list of database entries to Achievement models through the repo's
 * toAchievement, keeping their order, and passes the mapped list on to the downstream collector.
 */
package com.netflix.games.achievements.uiInfra.c

import com.netflix.games.achievements.db.AchievementEntry
import com.netflix.games.achievements.uiInfra.api.models.Achievement
import kotlinx.coroutines.flow.FlowCollector

internal class AchievementsCollector(
    private val downstream: FlowCollector<List<Achievement>>,
    private val repo: AchievementsRepoImpl
) : FlowCollector<List<AchievementEntry>> {

    override suspend fun emit(value: List<AchievementEntry>) {
        val achievements = value.map { repo.toAchievement(it) }
        downstream.emit(achievements)
    }
}
