/*
 * Builds AchievementsViewModel instances with the given repository for ViewModelProvider, and
 * rejects any other requested class.
 */
package com.netflix.mediaclient.ui.achievements

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.games.achievements.uiInfra.api.AchievementsRepo

class AchievementsViewModelFactory(private val achievementsRepo: AchievementsRepo) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes when modelClass is AchievementsViewModel or one of its supertypes, such as
        // ViewModel itself; anything else throws below.
        if (modelClass.isAssignableFrom(AchievementsViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return AchievementsViewModel(
                achievementsRepo
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
