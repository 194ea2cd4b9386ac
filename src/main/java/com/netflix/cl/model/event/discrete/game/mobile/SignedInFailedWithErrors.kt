package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.mobile.AuthType

/**
 * A sign-in failed, with the error.
 */
class SignedInFailedWithErrors(
    val errorDetails: ErrorDetails?,
    val authType: AuthType?,
) : DiscreteEvent()
