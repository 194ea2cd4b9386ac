package com.netflix.games.achievements

import android.content.Context
import com.netflix.games.achievements.network.AchievementsServiceImpl
import com.netflix.games.logging.Logger
import com.netflix.mediaclient.logging.AchievementCl
import com.netflix.mediaclient.service.NetflixPlatform

/** Factory for an AchievementClient */
object AchievementClientFactory {
    fun create(
        context: Context,
        netflixPlatform: NetflixPlatform,
        achievementCl: AchievementCl,
        logger: Logger
    ): AchievementClient {
        // Every call builds a new client, service and network service; the graph calls this once.
        return AchievementClientImpl(
            AchievementServiceImpl(context, netflixPlatform, AchievementsServiceImpl(),
                achievementCl, logger), logger)
    }
}
