package com.netflix.mediaclient.service

import com.netflix.mediaclient.service.deviceauth.crypto.CryptoProvider
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import java.util.concurrent.ConcurrentHashMap

/**
 * The agents of one platform, found by class (the first that is an instance, in list order) or by name; with the
 * NGP store, the crypto provider it was given and the agents' configs (each its class's defaults, made on first use).
 */
class AgentRegistryImpl(
    val clientContext: PlatformClientContext,
    private val agents: List<Agent>,
    private val cryptoProvider: CryptoProvider? = null,
) : AgentRegistry {
    private val configs = ConcurrentHashMap<Class<*>, Any>()

    override val ngpStoreApi: NgpStoreApi by lazy { NgpStoreApi.createNgpStoreApi(clientContext, this) }

    override fun getCryptoProvider(): CryptoProvider? = cryptoProvider

    override fun <T : Any> getConfig(clazz: Class<T>): T =
        clazz.cast(configs.getOrPut(clazz) { clazz.getDeclaredConstructor().newInstance() })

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
