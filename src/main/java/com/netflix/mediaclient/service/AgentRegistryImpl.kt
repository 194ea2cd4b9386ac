package com.netflix.mediaclient.service

import com.netflix.nfgsdk.internal.PlatformClientContext

/**
 * The agents of one platform, found by class (the first that is an instance, in list order) or by name.
 */
class AgentRegistryImpl(val clientContext: PlatformClientContext, private val agents: List<Agent>) : AgentRegistry {

    override fun <T : Agent> findAgent(agentClazz: Class<T>): T? {
        return agents.firstOrNull { agentClazz.isInstance(it) }?.let { agentClazz.cast(it) }
    }

    override fun getAgentByName(agentName: String): Agent? = agents.firstOrNull { it.getName() == agentName }

    override fun <T : Agent> addListener(clazz: Class<T>, listener: AgentReadyListener<in T>) {
        val agent = findAgent(clazz) ?: throw IllegalStateException("Agent is not supported: ${clazz.simpleName}")
        @Suppress("UNCHECKED_CAST")
        agent.addReadyListener(listener as AgentReadyListener<in Agent>)
    }
}
