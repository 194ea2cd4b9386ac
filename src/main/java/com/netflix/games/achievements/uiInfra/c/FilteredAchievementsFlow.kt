/*
 * Flow returned for filtered queries: each collect runs the upstream entry flow through a
 * FilteredAchievementsCollector, so the caller gets mapped Achievement lists, and no filtering
 * happens at this step.
 */
package com.netflix.games.achievements.uiInfra.c

import com.netflix.games.achievements.db.AchievementEntry
import com.netflix.games.achievements.uiInfra.api.models.Achievement
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FilteredAchievementsFlow(
    private val upstream: Flow<List<AchievementEntry>>,
    private val repo: AchievementsRepoImpl
) : Flow<List<Achievement>> {

    override suspend fun collect(collector: FlowCollector<List<Achievement>>) {
        upstream.collect(FilteredAchievementsCollector(collector, repo))
    }
}
