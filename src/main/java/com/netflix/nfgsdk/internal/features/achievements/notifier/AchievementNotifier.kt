/*
 * Shows popups for newly unlocked achievements on the activity in front. attach registers
 * lifecycle callbacks: resuming an activity moves display there after a 500 ms delay, and pausing
 * the tracked activity dismisses the popup. Unlocks are queued in an AchievementStore and shown by
 * showPending. Ids the popup has shown are filtered out, and while a multi-achievement popup is
 * open, new unlocks are only marked as notified.
 */
package com.netflix.nfgsdk.internal.features.achievements.notifier

import android.app.Activity
import android.app.Application
import android.content.Context

import com.netflix.games.achievements.uiInfra.api.models.Achievement
import com.netflix.games.achievements.uiInfra.usecases.AchievementUseCases
import com.netflix.mediaclient.android.app.ActivityLifecycleCallbacksAdapter
import com.netflix.mediaclient.android.app.AppStateProvider as VisibilityProvider
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import com.netflix.nfgsdk.internal.features.achievements.api.UnlockNotifier
import com.netflix.nfgsdk.internal.achievements.ui.notification.popup.AchievementNotificationPopup as AchievementPopup

import java.lang.ref.WeakReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AchievementNotifier : UnlockNotifier {
  private var popup: AchievementPopup? = null
  private var job: Job? = null
  private var activityRef: WeakReference<Activity>? = null
  /**
   * Set by onAchievements when the popup reports more than one id, and cleared by onDismiss and
   * reset.
   */
  private var multipleAchievements = false
  private val store = AchievementStore()

  private val lifecycleCallbacks: ActivityLifecycleCallbacksAdapter = object : ActivityLifecycleCallbacksAdapter() {
    override fun onActivityPaused(activity: Activity) {
      // Only a pause of the tracked activity clears state; pauses of other activities leave the
      // popup alone.
      if (activityRef?.get() == activity) {
        reset()
      }
    }

    override fun onActivityResumed(activity: Activity) {
      reset()
      showOn(activity)
    }
  }

  private val onViewAll: (List<String>) -> Unit = { achievementIds: List<String> ->
    activityRef?.get()?.let { activity -> AchievementsActivity.startAchievementsActivity(activity, achievementIds) }
  }

  private val onDismiss: () -> Unit = {
    multipleAchievements = false
    showPending()
  }

  /**
   * Called back by the popup with the ids it showed; recording them in the store stops
   * drainPending from returning those achievements again.
   */
  private val onAchievements: (List<String>) -> Unit = { achievementIds: List<String> ->
    multipleAchievements = achievementIds.size > 1
    store.addIds(achievementIds)
    AchievementUseCases.markNotifiedUseCase().markAsNotified(achievementIds)
  }

  override fun notifyUnlocked(achievements: List<Achievement>) {
    if (multipleAchievements) {
      val achievementIds = achievements.map { achievement -> achievement.id }
      store.addIds(achievementIds)

      AchievementUseCases.markNotifiedUseCase().markAsNotified(achievementIds)
      return
    }

    store.addAchievements(achievements)
    showPending()
  }

  override fun attach(context: Context, visibilityProvider: VisibilityProvider) {
    val application = context.applicationContext as Application
    application.registerActivityLifecycleCallbacks(lifecycleCallbacks)

    visibilityProvider.activity?.let { showOn(it) }
  }

  fun showOn(activity: Activity) {
    // A different activity drops the cached popup, so popupFor builds a new one.
    if (activityRef?.get() != activity) {
      activityRef = WeakReference(activity)
      popup = null
    }

    job = CoroutineScope(Dispatchers.Main).launch {
      // reset cancels this job if the activity pauses before the 500 ms pass.
      delay(500)
      showPending()
    }
  }

  fun reset() {
    multipleAchievements = false

    job?.cancel()
    job = null
    popup?.dismiss()
    popup = null
  }

  private fun showPending() {
    val achievements = store.drainPending()
    if (achievements.isEmpty()) return
    // drainPending does not remove unshown achievements, so returning here without an activity
    // keeps them for the next showOn.
    val context = activityRef?.get() ?: return
    val applicationContext = context.applicationContext
    popupFor(applicationContext).showNotifications(context, achievements, onAchievements, onDismiss, onViewAll)
  }

  private fun popupFor(context: Context): AchievementPopup = popup ?: AchievementPopup(context.applicationContext).also { popup = it }
}
