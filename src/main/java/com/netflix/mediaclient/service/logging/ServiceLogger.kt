package com.netflix.mediaclient.service.logging

import com.netflix.mediaclient.service.Agent

/** The logging agent as the platform sees it: flushed when the network changes, if enabled. */
interface ServiceLogger : Agent {
    fun isEnabled(): Boolean

    fun flush()
}
