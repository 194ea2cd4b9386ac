/*
 * Shows one notification card at a time in the shared container, for three seconds, on the main
 * thread. showNotifications chooses a single or batched card, reports the ids, waits, removes the
 * card and reports completion; clear cancels that job and empties the container. Calls that arrive
 * while a display is running are dropped, not queued.
 */
package com.netflix.nfgsdk.internal.achievements.ui.notification.popup

import android.view.View
import com.netflix.games.achievements.uiInfra.api.models.Achievement
import com.netflix.nfgsdk.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class NotificationController(val containerView: NotificationContainerView) {
    /**
     * The running display coroutine; it is null before the first show and after clear.
     */
    private var job: Job? = null

    fun showNotifications(
        achievements: List<Achievement>,
        notificationShowingCallback: (achievementIds: List<String>) -> Unit,
        notificationShownCallback: () -> Unit,
        clickCallback: (achievementIds: List<String>) -> Unit
    ) {
        if (achievements.isEmpty()) return
        // A second call during the three-second display returns here, so its achievements are
        // never shown.
        if (job?.isActive == true) return

        // A fresh scope is made on each call, so this Job reference is the only handle that can
        // cancel the coroutine.
        job = CoroutineScope(Dispatchers.Main).launch {
            // If a card is already present, nothing runs, including both callbacks.
            if (containerView.childCount < 1) {
                val view = createView(containerView, achievements, clickCallback)
                containerView.addView(view)
                containerView.invalidate()
                notificationShowingCallback(achievements.map { it.id })
                // If clear cancels the job during this wait, the lines below are skipped; clear
                // has already removed the card.
                delay(3000)
                containerView.removeView(view)
                notificationShownCallback()
            }
        }
    }

    fun clear() {
        job?.cancel()
        job = null
        containerView.removeAllViews()
    }

    companion object {
        private fun createView(containerView: NotificationContainerView, achievements: List<Achievement>, clickCallback: (achievementIds: List<String>) -> Unit): View {
            // One achievement gives a card with its own title and a fixed description; two or more
            // give a batched card with a fixed title. In both cases a click reports every id.
            return if (achievements.size == 1) {
                val achievement = achievements[0]
                AchievementNotificationView(containerView.context).apply {
                    setTitle(achievement.title)
                    setDesc(resources.getString(R.string.achievement_notification_description))
                    setOnClickListener { notifySingleClick(clickCallback, achievements, it) }
                }
            } else {
                BatchedNotificationView(containerView.context).apply {
                    setTitle(this.resources.getString(R.string.achievement_notification_batched_title))
                    setOnClickListener { notifyBatchClick(clickCallback, achievements, it) }
                }
            }
        }

        private fun notifySingleClick(clickCallback: (achievementId: List<String>) -> Unit, achievements: List<Achievement>, view: View) {
            clickCallback(achievements.map { it.id })
        }

        private fun notifyBatchClick(clickCallback: (achievementId: List<String>) -> Unit, achievements: List<Achievement>, view: View) {
            clickCallback(achievements.map { it.id })
        }
    }
}
