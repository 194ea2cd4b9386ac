package com.netflix.nfgsdk.internal.features.achievements.api

import android.content.Context
import com.netflix.games.achievements.uiInfra.api.models.Achievement
import com.netflix.mediaclient.android.app.AppStateProvider

/** Shows new unlocks over the game (AchievementNotifier): attached to the app's activities, then told each unlock. */
interface UnlockNotifier {
    fun notifyUnlocked(achievements: List<Achievement>)

    fun attach(context: Context, visibilityProvider: AppStateProvider)
}
