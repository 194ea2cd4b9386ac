package com.netflix.games.achievements.network

import com.netflix.games.achievements.db.AchievementEntry
import com.netflix.mediaclient.service.user.UserAgent

class AchievementsServiceImpl : AchievementsService {
    /**
     * lateinit: calling a request before setUserAgent throws UninitializedPropertyAccessException.
     */
    private lateinit var userAgent: UserAgent

    override fun setUserAgent(userAgent: UserAgent) {
        this.userAgent = userAgent
    }

    /**
     * Every call builds a fresh request, reading the user agent's current profile at that moment.
     */
    override suspend fun fetchAchievements(profileGuid: String?) =
        FetchAchievementsRequest(userAgent.currentProfileGuid, userAgent.graphQLRepository())
            .fetchAchievements()

    override suspend fun refreshAchievements(achievements: List<AchievementEntry>?) =
        RefreshAchievementsRequest(
            userAgent.currentProfileGuid,
            achievements,
            userAgent.graphQLRepository(),
        ).load()

    override suspend fun updateAchievements(achievements: List<AchievementEntry>?) =
        UpdateAchievementsRequest(
            userAgent.currentProfileGuid,
            achievements,
            userAgent.graphQLRepository()
        ).update()
}
