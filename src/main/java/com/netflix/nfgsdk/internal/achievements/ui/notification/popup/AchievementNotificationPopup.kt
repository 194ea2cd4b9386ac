/*
 * Wraps a popup window around one NotificationController, whose container view becomes the popup's
 * content. showNotifications first shows the window for the activity, then passes the achievements
 * and callbacks to the controller. dismiss closes the window and then cancels the controller's
 * pending job and empties its views.
 */
package com.netflix.nfgsdk.internal.achievements.ui.notification.popup

import android.app.Activity
import android.content.Context
import com.netflix.games.achievements.uiInfra.api.models.Achievement
import com.netflix.mediaclient.ui.common.NetflixPopupWindow

internal class AchievementNotificationPopup(context: Context) : NetflixPopupWindow(context) {
    override var marginX: Int = 0

    private val controller = NotificationController(NotificationContainerView(context.applicationContext))

    /**
     * Show notification(s)
     */
    fun showNotifications(
        activity: Activity,
        achievements: List<Achievement>,
        notificationShowingCallback: (achievementIds: List<String>) -> Unit,
        notificationShownCallback: () -> Unit,
        clickCallback: (achievementIds: List<String>) -> Unit
    ) {
        show(activity, 2)
        controller.showNotifications(achievements, notificationShowingCallback, notificationShownCallback, clickCallback)
    }

    override fun dismiss() {
        super.dismiss()
        controller.clear()
    }

    override fun updateContentView(context: Context) {
        // Only the first call sets the container as content; later calls keep it, so every show
        // reuses the same container.
        if (contentView == null) {
            contentView = controller.containerView
        }
    }
}
