/*
 * Passes each changed, non-empty list of achievement updates from the achievements repo to a
 * notifier on the main thread, but only while the app is in the foreground. The constructor
 * initializes the achievements module and builds the repo from its data source. `observe` attaches
 * the notifier, schedules a first collection after a delay, and registers a listener that stops
 * collection on background and restarts it on foreground. The `job` field holds the current
 * collection, and the synchronized methods replace or clear it.
 */
package com.netflix.nfgsdk.internal.achievements.notifications.observer

import android.content.Context
import android.util.Log
import com.netflix.games.achievements.AchievementsModule as AchievementsInitializer
import com.netflix.games.achievements.AchievementsModule as AchievementsServiceLocator
import com.netflix.games.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.achievements.uiInfra.c.AchievementsRepoImpl
import com.netflix.mediaclient.android.app.AppStateProvider as VisibilityProvider
import com.netflix.mediaclient.android.app.Listener
import com.netflix.nfgsdk.internal.features.achievements.notifier.AchievementNotifier as NotificationSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NotificationSourceObserver {

    private var job: Job? = null

    val achievementsRepo: AchievementsRepo

    init {
        AchievementsInitializer.initialize()
        // Built only after `initialize()` has run on the line above.
        achievementsRepo = AchievementsRepoImpl(AchievementsServiceLocator.provideDataSource())
    }

    val notificationSource by lazy {
        NotificationSource()
    }

    fun observe(visibilityProvider: VisibilityProvider, context: Context) {
        notificationSource.attach(context, visibilityProvider)
        // First collection starts three seconds after observing begins
        val delayedStart = CoroutineScope(Dispatchers.IO).launch {
            delay(3000)
            restartJob()
        }
        visibilityProvider.addListener(object : Listener {
            override fun onAppBackground(provider: VisibilityProvider) {
                // Cancelling the pending start keeps a background move during the delay from later
                // starting collection while the app is in the background.
                delayedStart.cancel()
                cancelJob()
            }

            override fun onAppForeground(provider: VisibilityProvider) {
                restartJob()
            }
        })
    }

    @Synchronized
    private fun cancelJob() {
        job?.cancel()
        job = null
    }

    @Synchronized
    private fun restartJob() {
        // Each restart cancels the previous collector first, so one update is not notified twice
        // by parallel collectors.
        job?.cancel()
        job = null

        job = CoroutineScope(Dispatchers.IO).launch {
            // The distinct check runs before the empty filter, so the updates [A], [], [A] notify
            // A twice.
            achievementsRepo.achievementUpdates().distinctUntilChanged()
                .filter { it.isNotEmpty() }
                .collect { achievements ->
                    withContext(Dispatchers.Main) {
                        Log.d("*****", "startObservingNotificationSource: start")
                        for (achievement in achievements) {
                            Log.d("*****", "startObservingNotificationSource: ${achievement.describe()}")
                        }
                        // This call runs on the main thread because it is inside
                        // `withContext(Dispatchers.Main)`.
                        notificationSource.notifyUnlocked(achievements)
                    }
                }
        }
    }
}
