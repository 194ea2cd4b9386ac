package com.netflix.games.achievements

/** What the client asks of the achievements service (AchievementServiceImpl). */
interface AchievementService {
    /** One achievement as the game sees it. */
    data class Achievement(val name: String?, val isUnlocked: Boolean, val isHidden: Boolean)

    suspend fun getAchievements(): GetAchievementsResult

    /** Stores the unlock locally first, then sends every pending unlock of the profile. */
    suspend fun unlockAchievement(achievementName: String)

    suspend fun unlockAchievementNow(achievementId: String): UnlockAchievementResult
}
