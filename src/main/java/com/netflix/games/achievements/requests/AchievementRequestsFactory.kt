/*
 * Creates the default AchievementRequests implementation, a new instance per call.
 */
package com.netflix.games.achievements.requests

object AchievementRequestsFactory {
    @JvmStatic
    fun create(): AchievementRequests = DefaultAchievementRequests()
}
