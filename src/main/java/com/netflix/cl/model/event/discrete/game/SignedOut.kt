package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.event.discrete.DiscreteEvent

/**
 * The user signed out.
 */
class SignedOut : DiscreteEvent()
