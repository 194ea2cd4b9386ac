package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.ErrorType

/**
 * An error in the SDK.
 */
class ErrorOccurred(
    val errorType: ErrorType?,
    val errorDetails: ErrorDetails?,
) : DiscreteEvent()
