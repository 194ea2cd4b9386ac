/*
 * Builds MenuSettingsViewModel with a new MenuSettingsRepository and the supplied
 * AchievementsRepo; asking for any other ViewModel class throws IllegalArgumentException.
 */
package com.netflix.mediaclient.ui.menu

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.netflix.games.achievements.uiInfra.api.AchievementsRepo

class MenuSettingsViewModelFactory(
    private val achievementsRepo : AchievementsRepo
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(MenuSettingsViewModel::class.java)) {
            // The unchecked cast holds because the class was checked just above.
            return MenuSettingsViewModel(MenuSettingsRepository(), achievementsRepo) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
