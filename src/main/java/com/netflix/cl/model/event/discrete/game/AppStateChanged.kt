package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.AppStateType

/**
 * The app moved between foreground and background.
 */
class AppStateChanged(
    val sessionId: String?,
    val newAppState: AppStateType?,
    val oldAppState: AppStateType?,
) : DiscreteEvent()
