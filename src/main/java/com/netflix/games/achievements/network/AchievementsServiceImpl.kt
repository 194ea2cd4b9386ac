/*
 * Implements the achievements service by building one new request object per call from the stored
 * user agent's GraphQL repository. setUserAgent must run before any other method, because reading
 * the lateinit field before it is set throws.
 */
package com.netflix.games.achievements.network

import com.netflix.games.achievements.db.AchievementEntry
import com.netflix.games.achievements.requests.NotifyAchievementsRequest as UpdateAchievementsRequest
import com.netflix.games.achievements.requests.UnlockAchievementsRequest as RefreshAchievementsRequest
import com.netflix.mediaclient.service.user.UserAgent

class AchievementsServiceImpl : AchievementsService {
    /**
     * Read again on every call, so a later setUserAgent affects only requests made after it.
     */
    private lateinit var userAgent: UserAgent

    override fun setUserAgent(userAgent: UserAgent) {
        this.userAgent = userAgent
    }

    /**
     * Every call builds a fresh request for the profile it is given.
     */
    override suspend fun fetchAchievements(profileGuid: String?) =
        FetchAchievementsRequest(profileGuid, userAgent.graphQLRepository())
            .fetchAchievements()

    /**
     * Takes the profile from the user agent rather than from the caller, and a null list is sent
     * as an empty one.
     */
    override suspend fun refreshAchievements(achievements: List<AchievementEntry>?) =
        RefreshAchievementsRequest(
            userAgent.currentProfileGuid,
            achievements.orEmpty(),
            userAgent.graphQLRepository(),
        ).load()

    override suspend fun updateAchievements(achievements: List<AchievementEntry>?) =
        UpdateAchievementsRequest(
            userAgent.currentProfileGuid,
            achievements.orEmpty(),
            userAgent.graphQLRepository()
        ).load()
}
