package com.netflix.mediaclient.service

import com.netflix.nfgsdk.internal.PlatformClientContext

/**
 * A part of the platform, started once its dependencies (other agents, by name) are ready.
 * The name is one value under several spellings: getName() is the one the platform and the
 * initializer use; agentName() and the agentName property give the same.
 */
interface Agent {
    val clientContext: PlatformClientContext
    val dependencies: List<String>
    val agentName: String

    fun getName(): String = agentName

    fun agentName(): String = getName()

    fun dependsOn(name: String): Boolean = dependencies.contains(name)

    /** True once the agent reported a successful init. */
    fun isInitialized(): Boolean = isInitComplete()

    fun isInitCalled(): Boolean

    fun isInitComplete(): Boolean

    fun addReadyListener(listener: AgentReadyListener<in Agent>)

    /** Marks one dependency ready; true when all of them are. */
    fun onDependencyReady(serviceAgentName: String): Boolean
}
