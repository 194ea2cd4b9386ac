package com.netflix.mediaclient.service

import com.netflix.mediaclient.service.user.UserAgent

/**
 * The platform: its agents, started in dependency order, and the callbacks told of the result.
 * Callers use two spellings of each member; both do the same.
 */
interface NetflixPlatform {
    fun getAgentRegistry(): AgentRegistry

    fun registerCallback(listener: InitCallback)

    fun startInit()

    fun agentRegistry(): AgentRegistry = getAgentRegistry()

    fun addInitListener(listener: InitCallback) = registerCallback(listener)

    fun initialize() = startInit()

    /** Finds services (agents) by class. */
    fun serviceRegistry(): ServiceLocator = ServiceLocator(getAgentRegistry())

    fun serviceLocator(): ServiceLocator = serviceRegistry()

    /** The user agent among the platform's agents. */
    fun getUserAgent(): UserAgent = getAgentRegistry().getAgent(UserAgent::class.java)!!
}

/** Looks services up by class among the platform's agents. */
class ServiceLocator(private val registry: AgentRegistry) {
    fun <T : Agent> getService(clazz: Class<T>): T? = registry.getAgent(clazz)
}
