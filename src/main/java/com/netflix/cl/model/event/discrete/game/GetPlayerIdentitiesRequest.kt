package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.event.discrete.DiscreteEvent

/**
 * The game asked for players' identities.
 */
class GetPlayerIdentitiesRequest(
    val playerIds: Array<String>?,
    val sessionId: String?,
) : DiscreteEvent()
