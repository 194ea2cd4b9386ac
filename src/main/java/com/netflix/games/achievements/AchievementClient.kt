package com.netflix.games.achievements

import com.netflix.games.util.Callback

/** The game's achievements: list them, unlock one (in the background, or now with its result). */
interface AchievementClient {
    fun getAchievements(callback: Callback<GetAchievementsResult>)

    fun unlockAchievement(achievementName: String)

    fun unlockAchievementNow(achievementName: String, callback: Callback<UnlockAchievementResult>)
}
