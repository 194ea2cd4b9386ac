/*
 * Holds a process-wide PlatformClientContext and builds the repository that indexes service agents
 * for lookup by name or by class. When constructed, AgentRepositoryImpl starts a handler thread
 * and registers an activity lifecycle tracker with the application. It exposes that one tracker
 * both as lifecycle callbacks and as the app lifecycle, and it creates per-class config objects on
 * demand. Listeners added through it are handed to the matching agent, which then reports
 * readiness or failure.
 */
package com.netflix.mediaclient.service

import android.app.Application
import android.os.HandlerThread
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.ActivityLifecycleTracker
import com.netflix.mediaclient.android.app.AppLifecycle
import com.netflix.mediaclient.service.deviceauth.crypto.CryptoProvider
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import com.netflix.nfgsdk.lifecycle.LifecycleCallbacks
import java.util.concurrent.ConcurrentHashMap

class PlatformClientContextProvider {
    companion object {
        /**
         * Starts as null, so getPlatformClientContext returns null until setPlatformClientContext
         * is called. Each later set replaces the previous value.
         */
        private var platformClientContext: PlatformClientContext? = null
        @JvmStatic
        fun getPlatformClientContext(): PlatformClientContext? {
            Log.debugf("nf_nfgSdk_PlatformClientContextProvider", "getPlatformClientContext:: %s", platformClientContext)
            return platformClientContext
        }
        @JvmStatic
        internal fun setPlatformClientContext(context: PlatformClientContext?) {
            Log.debugf("nf_nfgSdk_PlatformClientContextProvider", "setPlatformClientContext:: %s", context)
            platformClientContext = context
        }
    }
}

class AgentRepositoryImpl(gameContext: PlatformClientContext, serviceAgents: List<Agent>) :
    AgentRepository {

    /**
     * Keyed by agentName. If two agents share a name, the later one in the list wins. Iteration
     * keeps insertion order, which findAgent relies on.
     */
    private val agentsByName: MutableMap<String, Agent> = serviceAgents.associateBy { it.agentName }.toMutableMap()

    override fun getLifecycleCallbacks(): LifecycleCallbacks {
        return this.activityCallbacks
    }

    /**
     * Properties and the init block run in the order written. So this tracker exists before
     * ngpStoreApi is created and before init registers it.
     */
    private val activityCallbacks = ActivityLifecycleTracker(gameContext)

    override fun getAppLifecycle(): AppLifecycle {
        return this.activityCallbacks
    }

    override val ngpStoreApi: NgpStoreApi = NgpStoreApi.createNgpStoreApi(gameContext, this)

    override val handlerThread = HandlerThread("nfagent")

    /**
     * Every construction starts the thread and adds another lifecycle registration with the
     * Application. applicationContext must be an Application, or the cast throws
     * ClassCastException.
     */
    init {
        this.handlerThread.start()
        val context: Application = gameContext.applicationContext as Application
        context.registerActivityLifecycleCallbacks(this.activityCallbacks)
    }

    override fun getCryptoProvider(): CryptoProvider? = null

    private val configs = ConcurrentHashMap<Class<*>, Any>()

    /**
     * Each class is built once through its no-argument constructor and then cached. Under a race,
     * ConcurrentMap.getOrPut may run the constructor twice, but every caller gets the instance
     * that was stored. A class without such a constructor makes newInstance throw.
     */
    override fun <T : Any> getConfig(clazz: Class<T>): T =
        clazz.cast(configs.getOrPut(clazz) { clazz.getDeclaredConstructor().newInstance() })

    override fun <T : Agent> findAgent(agentClazz: Class<T>): T? {
        // Returns the first agent, in insertion order, that is an instance of the class. So a
        // superclass or interface matches whichever subtype was registered first.
        return this.agentsByName.values.find { agentClazz.isInstance(it) } as? T
    }

    override fun getAgentByName(agentName: String): Agent? {
        return this.agentsByName[agentName]
    }

    override fun <T : Agent> addListener(
        clazz: Class<T>,
        listener: AgentReadyListener<in T>
    ) {
        // An unsupported class throws instead of being ignored. Otherwise the agent's
        // addReadyListener either posts the result at once or queues the listener until init
        // completes.
        val requestedAgent = this@AgentRepositoryImpl.findAgent(clazz)
        if (requestedAgent == null) {
            throw IllegalStateException("Agent is not supported: ${clazz.simpleName}")
        }
        Log.d(
            "nf_AgentRepositoryImpl",
            "Adding listener $listener to agent ${requestedAgent.agentName}"
        )
        @Suppress("UNCHECKED_CAST")
        requestedAgent.addReadyListener(listener as AgentReadyListener<in Agent>)
    }
}
