/*
 * Either case answers both status and achievements, so callers can read them without a type check:
 * Success always reports OK, while Failure reports whatever status it was built with and null
 * achievements.
 */
package com.netflix.games.achievements

/** The achievements of the current profile, or why there are none. */
sealed class GetAchievementsResult {
    abstract val status: AchievementStatus
    abstract val achievements: List<AchievementService.Achievement>?

    data class Success(override val achievements: List<AchievementService.Achievement>) : GetAchievementsResult() {
        override val status: AchievementStatus = AchievementStatus.OK
    }

    data class Failure(override val status: AchievementStatus) : GetAchievementsResult() {
        override val achievements: List<AchievementService.Achievement>? = null
    }
}
