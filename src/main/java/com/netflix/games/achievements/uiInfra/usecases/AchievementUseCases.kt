package com.netflix.games.achievements.uiInfra.usecases

import com.netflix.games.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.achievements.uiInfra.c.AchievementsRepoProvider

/** The achievements' use cases the pop-up runs. */
object AchievementUseCases {
    fun markNotifiedUseCase(): MarkNotifiedUseCase = MarkNotifiedUseCase(AchievementsRepoProvider.repo())

    /** Marks the unlocks shown as read (notified), here and on the server. */
    class MarkNotifiedUseCase(private val repo: AchievementsRepo) {
        fun markAsNotified(achievementIds: List<String>) = repo.markSeen(achievementIds)
    }
}
