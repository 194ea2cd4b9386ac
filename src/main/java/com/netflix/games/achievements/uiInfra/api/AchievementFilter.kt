/*
 * Holds the categories to filter on, empty by default; each is models.AchievementFilter under an
 * alias.
 */
package com.netflix.games.achievements.uiInfra.api

import com.netflix.games.achievements.uiInfra.api.models.AchievementFilter as AchievementCategory

data class AchievementFilter(
    val categories: List<AchievementCategory> = emptyList()
)
