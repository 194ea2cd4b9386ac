package com.netflix.mediaclient.service

import com.netflix.mediaclient.android.app.Status

/** Told, on the main thread, when an agent finished its init. */
interface AgentCallback {
    fun onAgentInitialized(agent: Agent, res: Status)
}
