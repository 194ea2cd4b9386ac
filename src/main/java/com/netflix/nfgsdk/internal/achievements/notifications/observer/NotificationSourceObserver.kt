package com.netflix.nfgsdk.internal.achievements.notifications.observer

import android.content.Context
import android.util.Log
import com.netflix.games.achievements.AchievementsInitializer
import com.netflix.games.achievements.AchievementsServiceLocator
import com.netflix.games.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.achievements.uiInfra.impl.AchievementsRepoImpl
import com.netflix.mediaclient.android.app.VisibilityProvider
import com.netflix.nfgsdk.internal.achievements.notifications.source.NotificationSource
import kotlinx.coroutines.CoroutineScope
import u5.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.f
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NotificationSourceObserver {

    /**
     * Holds the current collector; null when none is running.
     */
    private var job: Job? = null

    val achievementsRepo: AchievementsRepo

    init {
        // Initialization runs before the service locator is asked for the data source.
        AchievementsInitializer.initialize()
        achievementsRepo = AchievementsRepoImpl(AchievementsServiceLocator.provideDataSource())
    }

    val notificationSource by lazy {
        NotificationSource()
    }

    fun observe(visibilityProvider: VisibilityProvider, context: Context) {
        notificationSource.attach(context, visibilityProvider)
        // First collection starts three seconds after observing begins
        CoroutineScope(Dispatchers.b()).launch {
            delay(3000)
            restartJob()
        }
        visibilityProvider.addVisibilityListener(object : VisibilityProvider.VisibilityListener {
            override fun onHidden(provider: VisibilityProvider) {
                // While hidden, no collector runs, so updates arriving then are not displayed by
                // this observer.
                cancelJob()
            }

            override fun onVisible(provider: VisibilityProvider) {
                restartJob()
            }
        })
    }

    private fun cancelJob() {
        job?.cancel()
        job = null
    }

    /**
     * Cancels any running collector before starting a new one, so repeated visibility callbacks
     * never leave two collectors displaying the same updates.
     */
    private fun restartJob() {
        job?.cancel()
        job = null

        job = CoroutineScope(Dispatchers.b()).launch {
            // Empty update lists are dropped, so display is only called with at least one
            // achievement.
            achievementsRepo.achievementUpdates().f()
                .filter { it.isNotEmpty() }
                .collect { achievements ->
                    withContext(Dispatchers.c()) {
                        Log.d("*****", "startObservingNotificationSource: start")
                        for (achievement in achievements) {
                            Log.d("*****", "startObservingNotificationSource: ${achievement.describe()}")
                        }
                        notificationSource.display(achievements)
                    }
                }
        }
    }
}
