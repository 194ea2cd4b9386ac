package com.netflix.games.achievements

import com.netflix.games.achievements.uiInfra.api.AchievementsDataSource
import com.netflix.mediaclient.Log

/**
 * The one entry point of the achievements screens, the menu and the pop-up (callers also name it AchievementsSdk,
 * AchievementsApiProvider, AchievementsServiceLocator, AchievementsInitializer, AchievementsUtils and
 * AchievementsService): the running AchievementServiceImpl as their data source. The SDK's graph builds that service
 * (AchievementClientFactory); until then the data source is null, the screens show nothing and the menu hides the
 * count.
 */
object AchievementsModule {
    /** Nothing to start here: the service is the graph's. This only tells when it is not there yet. */
    fun initialize() {
        if (!isAchievementsAvailable()) {
            Log.w(TAG, "achievements service not built yet")
        }
    }

    fun ensureInitialized() = initialize()

    fun isAchievementsAvailable(): Boolean = AchievementUtils.isEnabled()

    fun dataSource(): AchievementsDataSource? = AchievementServiceImpl.getInstance()

    fun provideDataSource(): AchievementsDataSource? = dataSource()

    fun provideApi(): AchievementsDataSource? = dataSource()

    private const val TAG = "nf_achievements"
}
