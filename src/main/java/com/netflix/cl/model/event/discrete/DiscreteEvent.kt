package com.netflix.cl.model.event.discrete

import com.netflix.cl.model.JsonModel

/**
 * An event that happens at one instant (Logger.logEvent), as opposed to a session.
 */
abstract class DiscreteEvent : JsonModel()
