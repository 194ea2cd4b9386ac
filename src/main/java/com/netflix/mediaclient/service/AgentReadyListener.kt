package com.netflix.mediaclient.service

/** Told once when an agent is ready (onReady) or failed its init (onFailed). */
interface AgentReadyListener<T> {
    fun onReady(agent: T)

    fun onFailed()
}
