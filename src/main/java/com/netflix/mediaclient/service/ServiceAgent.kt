/*
 * Provides the init and readiness machinery shared by service agents. initialize runs only once
 * and hands initAgent to a TaskRunner, and initAgent calls the subclass's onInit. The subclass
 * reports its outcome through onInitComplete, while a throw from onInit becomes an INTERNAL_ERROR
 * completion. The stored status then drives readiness: later listeners are answered at once, and
 * earlier ones are answered when the status arrives, all through handler. Dependency readiness is
 * tracked separately by onDependencyReady, and attach must supply the repository before
 * graphQlClient is used.
 */
package com.netflix.mediaclient.service

import android.content.Context
import android.os.Handler
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.TaskRunner
import com.netflix.mediaclient.service.network.NetworkAgent
import com.netflix.mediaclient.util.BuildFlags
import com.netflix.mediaclient.util.InitChecks
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient as GraphQlClient
import java.util.Collections

abstract class ServiceAgent(
    final override val clientContext: PlatformClientContext,
    final override val dependencies: List<String>
) : AgentImpl {
    val appContext: Context = clientContext.applicationContext
    protected val packageName: String = clientContext.applicationContext.packageName
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the agent, so all
     * callbacks and listener notifications run on that thread. Constructing on a thread without a
     * Looper throws.
     */
    val handler: Handler = Handler()
    /**
     * Every dependency name starts as false, and only onDependencyReady flips an entry to true.
     */
    private val dependencyStates: MutableMap<String, Boolean> =
        dependencies.associateWith { false }.toMutableMap()
    private var initCalled: Boolean = false
    /**
     * Null until onInitComplete runs. A succeeded status makes isInitComplete true, and an error
     * status makes isStatusReady true.
     */
    private var initStatus: com.netflix.mediaclient.android.app.Status? = null
    private var initStartTime: Long = 0L
    private var listeners: MutableList<AgentReadyListener<in Agent>> =
        Collections.synchronizedList(mutableListOf<AgentReadyListener<in Agent>>())

    private var callback: AgentCallback? = null

    final override fun isInitCalled(): Boolean = initCalled

    /**
     * Initializes agent. Subclasses implement onInit() instead of overriding this method.
     */
    @Synchronized
    override fun initialize(callback: AgentCallback?) {
        InitChecks.verify()
        Log.d("nf_agent", "Request to init ${this.javaClass.simpleName}")
        // A second call never re-runs init. In CI builds it throws; otherwise it returns here, and
        // the first callback is kept.
        if (initCalled) {
            val ise: IllegalStateException =
                IllegalStateException("${this.javaClass.simpleName} init already called!")
            if (BuildFlags.isCI) {
                throw ise
            }
            return  // Without the flag, a repeated init call is ignored.
        }
        initCalled = true
        this.callback = callback

        // initCalled is set before onInit runs, so a repeated initialize cannot start init again
        // even while the first run is still in progress.
        TaskRunner().execute { initAgent(this@ServiceAgent) }
    }

    @Synchronized
    fun onInitComplete(res: com.netflix.mediaclient.android.app.Status) {
        // The status is stored first so that isInitComplete and isStatusReady below can classify
        // each pending listener from it.
        this.initStatus = res

        Log.d(
            "nf_agent",
            "${this.javaClass.simpleName} InitComplete errorCode=${res.getStatusCode().getValue()} took=${System.currentTimeMillis() - initStartTime}"
        )

        callback?.let { cb ->
            handler.post {
                cb.onAgentInitialized(this@ServiceAgent, res)
            }
        }

        // Each queued listener gets exactly one posted result. A status that is neither succeeded
        // nor error throws here, but only when listeners are waiting. Because the list is cleared
        // afterwards, a later onInitComplete reaches only the callback.
        listeners.forEach { listener ->
            if (isInitComplete()) {
                handler.post {
                    listener.onReady(this@ServiceAgent)
                }
            } else if (isStatusReady()) {
                handler.post {
                    listener.onFailed()
                }
            } else {
                throw IllegalArgumentException("Invalid state!")
            }
        }
        listeners.clear()
    }

    @Synchronized
    final override fun isInitComplete(): Boolean {
        return initStatus?.isSucceeded() ?: false
    }

    @Synchronized
    private fun isStatusReady(): Boolean {
        return initStatus?.isError() ?: false
    }

    @Synchronized
    final override fun addReadyListener(listener: AgentReadyListener<in Agent>) {
        // This method and onInitComplete both lock the agent. A listener is therefore either
        // queued before the status is set and drained with the rest, or it sees the status here,
        // so none is missed.
        if (isInitComplete()) {
            handler.post {
                listener.onReady(this@ServiceAgent)
            }
        } else if (isStatusReady()) {
            handler.post {
                listener.onFailed()
            }
        } else {
            listeners.add(listener)
        }
    }

    protected abstract fun onInit()

    @Synchronized
    final override fun onDependencyReady(serviceAgentName: String): Boolean {
        // Throws IllegalArgumentException for the agent's own name, compared ignoring case, and
        // for any name not in dependencies, compared exactly. With dependencies [A, B], calling
        // with A returns false, and then calling with B returns true. Repeating A changes nothing.
        require(
            !(serviceAgentName.equals(
                this.agentName,
                true
            ) || dependencies.none { serviceAgentName == it })
        ) {
            "$serviceAgentName is not dependency of service agent: ${this.javaClass.simpleName}"
        }

        dependencyStates[serviceAgentName] = true

        return areAllDependenciesResolved()
    }


    @Synchronized
    private fun areAllDependenciesResolved(): Boolean {
        // An agent with no dependencies counts as resolved even before any onDependencyReady call.
        if (dependencies.isEmpty()) {
            Log.d("nf_agent", "areAllDependenciesResolved:: no dependencies")
            return true
        }

        Log.d(
            "nf_agent",
            "areAllDependenciesResolved:: ${dependencies.size} dependencies exist ${dependencyStates.size} for ${this.agentName}, hashcode ${this.hashCode()}"
        )
        dependencyStates.forEach { (key, value) ->
            Log.d(
                "nf_agent",
                "areAllDependenciesResolved::  Agent ${this.agentName}: dependency: $key, initialized: $value"
            )
        }
        if (dependencyStates.values.all { s -> s }) {
            Log.d(
                "nf_agent",
                "areAllDependenciesResolved:: for ${this.agentName} true"
            )
            return true
        }
        Log.d(
            "nf_agent",
            "areAllDependenciesResolved:: for ${this.agentName} false"
        )
        return false
    }

    private fun initAgent(agent: ServiceAgent) {
        Log.d("nf_agent", "Initializing ${agent.javaClass.simpleName}")
        // Timing starts here, so the duration logged in onInitComplete covers onInit and any work
        // until the agent reports.
        agent.initStartTime = System.currentTimeMillis()
        try {
            // On success this method does not call onInitComplete; the subclass must call it. If
            // it doesn't, the status stays null and listeners stay queued.
            agent.onInit()
        } catch (e: Throwable) {
            // The failure is logged and reported, then init completes with an error status.
            Log.w(
                "nf_agent",
                e,
                "Failed to initialize agent ${agent.agentName}"
            )
            val status = CommonStatus.INTERNAL_ERROR
            Logger.logEvent(
                ErrorOccurred(
                    ErrorType.drm, ErrorDetails(
                        status.getStatusCode().getValue().toString(),
                        status.getStatusCode().name, null,
                        Log.getStackTraceString(e), null
                    )
                )
            )
            // Completing with an error status releases waiting listeners through onFailed instead
            // of leaving them queued.
            this.onInitComplete(status)
        }
    }

    fun graphQlClient(): GraphQlClient {
        // Uses the repository set by attach. Calling this before attach throws
        // UninitializedPropertyAccessException, and a repository without a NetworkAgent throws
        // IllegalStateException.
        return agentRepository.findAgent(NetworkAgent::class.java)?.getGraphQlClient()
            ?: throw IllegalStateException("Network agent null - GraphQlRepository")
    }

    open lateinit var agentRepository: AgentRepository

    override fun attach(agentRepository: AgentRepository) {
        this.agentRepository = agentRepository
    }
}
