package com.netflix.games.achievements.uiInfra.api

/** The screens' name for the filter a list is asked with (the lock states it selects). */
typealias AchievementsQuery = AchievementFilter
