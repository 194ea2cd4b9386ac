package com.netflix.games.achievements

import android.content.Context
import com.netflix.games.achievements.storage.AchievementStorage
import com.netflix.games.logging.Logger
import com.netflix.mediaclient.client.AchievementCl
import com.netflix.mediaclient.service.NetflixPlatform

/** Factory for an AchievementClient */
object AchievementClientFactory {
    fun create(
        context: Context,
        netflixPlatform: NetflixPlatform,
        achievementCl: AchievementCl,
        logger: Logger
    ): AchievementClient {
        // Every call builds a new client and service, and they all share the single
        // AchievementStorage instance.
        return AchievementClientImpl(
            AchievementServiceImpl(context, netflixPlatform, AchievementStorage.getInstance(),
                achievementCl, logger), logger)
    }
}
