package com.netflix.games.achievements.uiInfra.api.models

/** A lock state a list asks for; the api AchievementFilter (AchievementsQuery) holds the ones selected. */
enum class AchievementFilter {
    Unlocked, Locked
}
