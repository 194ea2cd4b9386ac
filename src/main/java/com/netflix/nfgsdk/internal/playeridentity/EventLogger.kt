package com.netflix.nfgsdk.internal.playeridentity

import com.netflix.cl.model.event.discrete.DiscreteEvent

/**
 * Logs client-logging events (ClEventLogger hands them to the CL logger).
 */
interface EventLogger {
    fun log(event: DiscreteEvent)
}
