/*
 * Turns the suspending AchievementService into callback-based client calls. Each method launches a
 * coroutine in the class's own scope, on Dispatchers.Default unless the private constructor was
 * given another context. Results are logged there and then handed to the callback in a nested
 * coroutine on Dispatchers.Main.
 */
package com.netflix.games.achievements

import com.netflix.games.logging.Logger
import com.netflix.games.util.Callback
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The AchievementClient implementation **/
internal class AchievementClientImpl private constructor(
    private val achievementService: AchievementService,
    val logger: Logger,
    override val coroutineContext: CoroutineContext) : AchievementClient, CoroutineScope {

    /**
     * Fixes the scope's context to Dispatchers.Default, so service calls never start on the
     * caller's thread.
     */
    constructor(achievementService: AchievementService,
                       logger: Logger) :
        this(achievementService, logger, Dispatchers.Default)

    override fun getAchievements(callback: Callback<GetAchievementsResult>) {
        launch {
            // Suspends until the service answers, so the log and callback below see the finished
            // result.
            val result = achievementService.getAchievements()
            logger.log(TAG, "getAchievements(callback=${result.status}, " +
                "${result.achievements?.size}")
            // Deliver the result on the main thread
            launch(Dispatchers.Main) { callback.onResult(result) }
        }
    }

    override fun unlockAchievement(achievementName: String) {
        // Logged before launching, so the request is recorded even though no result reaches the
        // caller.
        logger.log(TAG, "unlockAchievement(achievementId=$achievementName")
        launch {
            achievementService.unlockAchievement(achievementName)
        }
    }

    override fun unlockAchievementNow(
        achievementName: String,
        callback: Callback<UnlockAchievementResult>
    ) {
        launch {
            // Like getAchievements, the service call runs off the main thread and only the
            // callback is moved to Main.
            val result = achievementService.unlockAchievementNow(achievementName)
            logger.log(TAG, "unlockAchievement(" +
                "unlockAchievementNow=${result.status}, " +
                "callback=${result.achievement}")
            // Deliver the result on the main thread
            launch(Dispatchers.Main) { callback.onResult(result) }
        }
    }

    companion object {
        private const val TAG = "nf_achievementClientImpl"
    }
}
