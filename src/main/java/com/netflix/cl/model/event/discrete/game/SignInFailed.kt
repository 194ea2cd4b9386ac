package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.AuthType

/**
 * A sign-in failed.
 */
class SignInFailed(
    val authType: AuthType?,
) : DiscreteEvent()
