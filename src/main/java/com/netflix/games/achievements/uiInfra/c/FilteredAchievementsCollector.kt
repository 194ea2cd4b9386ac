/*
 * Does the same mapping as AchievementsCollector: each upstream entry list is turned into
 * Achievement models through toAchievement, in the same order, and emitted downstream for
 * FilteredAchievementsFlow.
 */
package com.netflix.games.achievements.uiInfra.c

import com.netflix.games.achievements.db.AchievementEntry
import com.netflix.games.achievements.uiInfra.api.models.Achievement
import kotlinx.coroutines.flow.FlowCollector

internal class FilteredAchievementsCollector(
    private val downstream: FlowCollector<List<Achievement>>,
    private val repo: AchievementsRepoImpl
) : FlowCollector<List<AchievementEntry>> {

    override suspend fun emit(value: List<AchievementEntry>) {
        val achievements = value.map { repo.toAchievement(it) }
        downstream.emit(achievements)
    }
}
