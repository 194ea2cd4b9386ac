package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.mobile.Error
import com.netflix.cl.model.game.mobile.ErrorType

/**
 * An error shown to the user.
 */
class ErrorOccurred(
    val errorType: ErrorType?,
    val error: Error?,
) : DiscreteEvent()
