package com.netflix.mediaclient.service

/** What an agent sees of the other agents. */
interface AgentRepository {
    fun <T : Agent> findAgent(agentClazz: Class<T>): T?

    fun <T : Agent> getAgent(agentClazz: Class<T>): T? = findAgent(agentClazz)

    fun getAgentByName(agentName: String): Agent?

    fun <T : Agent> addListener(clazz: Class<T>, listener: AgentReadyListener<in T>)
}
