package com.netflix.games.achievements

/** The result of an unlock sent now: the achievement as it stands, with the status. */
sealed class UnlockAchievementResult {
    abstract val status: AchievementStatus
    abstract val achievement: AchievementService.Achievement

    data class Success(override val achievement: AchievementService.Achievement) : UnlockAchievementResult() {
        override val status: AchievementStatus = AchievementStatus.OK
    }

    data class Failure(
        override val status: AchievementStatus,
        override val achievement: AchievementService.Achievement
    ) : UnlockAchievementResult()
}
