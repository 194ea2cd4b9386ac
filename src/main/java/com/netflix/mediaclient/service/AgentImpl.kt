package com.netflix.mediaclient.service

/**
 * The side of an agent the platform drives: it is attached to the registry, then started once.
 */
interface AgentImpl : Agent {
    fun attach(agentRepository: AgentRepository)

    fun initialize(callback: AgentCallback?)
}
