/*
 * A cold flow that, on each collect, collects the upstream entry flow through an
 * AchievementsCollector, so every upstream list reaches the caller already mapped to Achievement
 * models.
 */
package com.netflix.games.achievements.uiInfra.c

import com.netflix.games.achievements.db.AchievementEntry
import com.netflix.games.achievements.uiInfra.api.models.Achievement
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AchievementsFlow(
    private val upstream: Flow<List<AchievementEntry>>,
    private val repo: AchievementsRepoImpl
) : Flow<List<Achievement>> {

    override suspend fun collect(collector: FlowCollector<List<Achievement>>) {
        upstream.collect(AchievementsCollector(collector, repo))
    }

}
