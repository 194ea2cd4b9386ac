package com.netflix.mediaclient.service

/** The platform's registry of its agents. */
interface AgentRegistry : AgentRepository {
    fun <T : Agent> addReadyListener(clazz: Class<T>, listener: AgentReadyListener<in T>) = addListener(clazz, listener)
}
