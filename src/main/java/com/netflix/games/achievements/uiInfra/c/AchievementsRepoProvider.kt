/*
 * Builds a new AchievementsRepoImpl on every repo() call, calling ensureInitialized on the module
 * before it asks for the data source.
 */
package com.netflix.games.achievements.uiInfra.c

import com.netflix.games.achievements.AchievementsModule
import com.netflix.games.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.achievements.AchievementsModule as AchievementsUtils

object AchievementsRepoProvider {
    fun repo(): AchievementsRepo {
        AchievementsUtils.ensureInitialized()
        return AchievementsRepoImpl(
            source = AchievementsModule.dataSource()
        )
    }
}
