/*
 * Defines the contract the achievements code uses to read and write achievement data over the
 * network, with sealed result types for a single entry and for a list. Each Success fixes its
 * status to OK, while each Failure carries whatever status the caller supplies, so callers can
 * branch on status alone or match the subtype. The user agent is supplied through setUserAgent,
 * separately from the suspend calls.
 */
package com.netflix.games.achievements.network

import com.netflix.games.achievements.AchievementStatus
import com.netflix.games.achievements.db.AchievementEntry
import com.netflix.games.achievements.requests.AchievementRequests
import com.netflix.mediaclient.service.user.UserAgent

interface AchievementsService {
    sealed interface AchievementResult {
        val status: AchievementStatus
        val achievement: AchievementEntry?

        data class Success(override val achievement: AchievementEntry) : AchievementResult {
            override val status: AchievementStatus = AchievementStatus.OK
        }

        data class Failure(
            override val status: AchievementStatus,
            override val achievement: AchievementEntry?,
            val errorMessage: String?,
        ) : AchievementResult
    }

    sealed interface AchievementsResult {
        val status: AchievementStatus
        val achievements: List<AchievementEntry>?

        data class Success(override val achievements: List<AchievementEntry>?) : AchievementsResult {
            override val status: AchievementStatus = AchievementStatus.OK
        }

        data class Failure(
            override val status: AchievementStatus,
            override val achievements: List<AchievementEntry>? = null,
        ) : AchievementsResult
    }

    fun setUserAgent(userAgent: UserAgent)
    suspend fun refreshAchievements(achievements: List<AchievementEntry>?): List<AchievementRequests.Result>
    suspend fun fetchAchievements(profileGuid: String?): AchievementsResult
    suspend fun updateAchievements(achievements: List<AchievementEntry>?): List<AchievementRequests.Result>
}
