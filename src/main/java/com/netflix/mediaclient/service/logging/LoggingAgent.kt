package com.netflix.mediaclient.service.logging

import com.netflix.mediaclient.service.Agent

/** The logging agent as the user and network agents use it. */
interface LoggingAgent : Agent {
    /** Starts logging afresh (after a login or logout). */
    fun reinit()

    /** Told that the current profile changed. */
    fun onProfileSwitch()
}
