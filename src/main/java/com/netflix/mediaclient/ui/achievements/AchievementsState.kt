/*
 * Wraps the achievement list published to observers as one state value.
 */
package com.netflix.mediaclient.ui.achievements

import com.netflix.games.achievements.uiInfra.api.models.Achievement

data class AchievementsState(
    val achievements: List<Achievement>
)
