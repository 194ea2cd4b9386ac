/*
 * Starts a set of agents in dependency order and reports one overall result. The constructor
 * attaches the main and error-batch agents to one registry, and startInit starts the agents with
 * no dependencies and arms a 90-second timeout. Each success reported through agentCallback starts
 * any dependents that are ready, and finishing an agent with no dependents triggers an all-done
 * check. Any failure starts the error batch and reports that status instead. setInitStatus reports
 * at most once, so the first of success, failure or timeout wins, and callbacks registered later
 * receive that stored result at once.
 */
package com.netflix.mediaclient.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.logging.ServiceLogger
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.ConnectivityUtils
import com.netflix.mediaclient.util.ContextUtils
import com.netflix.mediaclient.util.ThreadUtils
import com.netflix.mediaclient.util.startup.StartupTracker
import com.netflix.nfgsdk.internal.PlatformClientContext
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Takes the agents, initializes them in dependency order and reports the result to the registered callbacks.
 */
class NetflixPlatformImpl(
    clientContext: PlatformClientContext,
    agents: List<Agent>,
    agentToInitializeOnError: List<Agent>
) : NetflixPlatform {

    /**
     * Flipped to true only inside setInitStatus through getAndSet, so only the first caller
     * reports, and registerCallback reads it to choose between answering now or queueing.
     */
    private val initialized = AtomicBoolean(false)
    /**
     * Read by registerCallback only after initialized is true; errorAgent stays null on success
     * and on timeout.
     */
    private var initResult = InitResult(
        status = CommonStatus.NOT_INITIALIZED,
        errorAgent = null // no init failure yet.
    )

    // Set while an init run is in progress
    private val initInProgress = AtomicBoolean(false)

    /**
     * Holds callbacks until the report, then notifyCallbacks empties it, so no callback is called
     * twice through the queue.
     */
    private val callbacks: MutableSet<InitCallback> = HashSet()

    /**
     * Posts to the main looper, so the timeout and network runnables run on the main thread that
     * setInitStatus asserts.
     */
    private lateinit var mainHandler: Handler
    /**
     * One shared instance, so removeCallbacks in setInitStatus cancels exactly the runnable that
     * startInit posted.
     */
    private val timeoutRunnable = Runnable { onInitTimeout(this) }

    private val agentCallback: AgentCallback
    private val registry: AgentRegistry
    private lateinit var agentInitializer: AgentInitializer
    private val clientContext: PlatformClientContext

    init {
        ThreadUtils.assertOnMain()
        mainHandler = Handler(Looper.getMainLooper())
        agentCallback = object : AgentCallback {
            override fun onAgentInitialized(agent: Agent, res: Status) {
                ThreadUtils.assertOnMain()
                // The same callback is passed on, so error-batch agents started there also report
                // back through this method.
                if (handleInitFailure(this@NetflixPlatformImpl, agent, res, this)) {
                    return
                }

                Log.e(TAG, "Service agent successfully initiated: ${agent.agentName()}")
                // Do next batch for agent installed
                val dependentAgents = agentInitializer.getAlertDependents(agent.agentName())
                // Only an agent with no dependents runs the all-done check. With A feeding B and
                // C, finishing B checks early and finds C pending, and finishing C then reports
                // OK.
                if (dependentAgents.isEmpty()) {
                    Log.e(TAG, "No dependencies on service ${agent.agentName()}, check if we are done.")
                    onAllAgentsInitialized(this@NetflixPlatformImpl)
                    return
                }

                Log.e(TAG, "Service ${agent.agentName()} has ${dependentAgents.size} services that depended on it.")
                for (dependent in dependentAgents) {
                    // A dependent starts only when onDependencyReady returns true for this agent's
                    // name.
                    if (dependent.onDependencyReady(agent.agentName())) {
                        Log.e(TAG, "Service agent initialization started: ${dependent.agentName()}")
                        (dependent as AgentImpl).initialize(this)
                    }
                }
            }
        }

        // The registry must exist before registerAgents, because each agent is attached to it.
        // Error-batch agents are attached as well, though only the main list is passed here.
        registry = AgentRegistryImpl(
            clientContext = clientContext,
            agents = agents
        )
        registerAgents(agents)
        registerAgents(agentToInitializeOnError)
        agentInitializer = AgentInitializer(agents, agentToInitializeOnError)
        // setInitStatus and onNetworkChange read this context back with !!, so they depend on the
        // constructor having run this line.
        ClientContextHolder.setContext(clientContext)
        ContextUtils.init(clientContext.applicationContext)
        this.clientContext = clientContext
    }

    override fun getAgentRegistry(): AgentRegistry {
        return registry
    }

    private fun registerAgents(agents: List<Agent>) {
        for (it in agents) {
            (it as AgentImpl).attach(registry)
        }
    }

    @Synchronized
    private fun setInitStatus(
        status: Status,
        message: String,
        agent: Agent?
    ) {
        ThreadUtils.assertOnMain()
        // Cleared before the once-only check, so a later startInit falls through to the
        // initialized check and returns.
        initInProgress.set(false)
        // The connectivity receiver is registered only on success, and its broadcasts later lead
        // to log flushes.
        if (status.isSucceeded()) {
            val context = ClientContextHolder.getContext()!!
            context.applicationContext.registerReceiver(
                networkChangeReceiver,
                IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
            )
        }

        // The initialization status is reported only once
        if (initialized.getAndSet(true)) {
            // A timeout firing after success, or an agent failing after a timeout, ends here with
            // just a warning.
            Log.w(TAG, "We already reported initialization status for service provider!")
            return
        }
        initResult = InitResult(status, agent)
        // Cancels the pending timeout so it cannot report a second status.
        mainHandler.removeCallbacks(timeoutRunnable)
        notifyCallbacks(status)

        // On failure, logs an ErrorOccurred event carrying the status code's numeric value and its
        // name.
        if (status.isError()) {
            Logger.logEvent(
                ErrorOccurred(
                    ErrorType.drm,
                    ErrorDetails(
                        status.getStatusCode().getValue()
                            .toString(),
                        status.getStatusCode().name,
                        null,
                        Log.getStackTraceString(null),
                        null
                    )
                )
            )
        }
        ServiceReporter.DEFAULT.report(clientContext.applicationContext, status)
        StartupTracker.DEFAULT.onInitReported()
    }

    private fun notifyCallbacks(status: Status) {
        Log.e(TAG, "Invoking InitCallbacks...")
        for (callback in callbacks) {
            // On success each callback receives the UserAgent from the registry. Otherwise it
            // receives the failing status.
            if (status.isSucceeded()) {
                callback.onInitComplete(registry.getAgent(UserAgent::class.java))
            } else {
                callback.onInitComplete(status)
            }
        }
        callbacks.clear()
    }

    override fun registerCallback(listener: InitCallback) {
        Log.d(TAG, "registerCallback, client: " + listener.hashCode())
        // Once a status has been reported, answers from initResult at once instead of queueing.
        if (initialized.get()) {
            // init already done
            if (initResult.status.isSucceeded()) {
                listener.onInitComplete(
                    registry.getAgent(UserAgent::class.java)
                )
            } else {
                listener.onInitComplete(initResult.status)
            }
            return
        }
        callbacks.add(listener)
    }

    @Synchronized
    override fun startInit() {
        // check if init is in progress already
        if (initInProgress.getAndSet(true)) {
            Log.d(TAG, "init already in progress")
            return
        }
        // check if the init status was already reported
        if (initialized.get()) {
            // init already done.
            Log.w(TAG, "init already done.")
            return
        }
        // Dependencies are validated before the timeout is armed or any agent starts.
        agentInitializer.validateDependencies()
        agentInitializer.validateAgentsToInitOnError()
        // The timeout is posted before any agent starts, so an agent that reports synchronously
        // still finds the runnable for setInitStatus to remove.
        mainHandler.postDelayed(timeoutRunnable, INIT_TIMEOUT_90S)
        // Only the agents without dependencies start here. Their dependents start from agentCallback as
        // each dependency succeeds.
        for (agent in agentInitializer.agentsWithoutDependencies) {
            (agent as AgentImpl).initialize(agentCallback)
        }
        Log.d(TAG, "Service has ${INIT_TIMEOUT_90S / 1000} seconds to init or else we fail...")
    }

    private val networkChangeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Log.d(TAG, "mNetworkChangeReceiver onReceive")
            // Debounces connectivity broadcasts. Broadcasts at 0 ms and 400 ms cancel and repost
            // the runnable, so a single run happens at 1400 ms.
            mainHandler.removeCallbacks(networkChangeRunnable)
            mainHandler.postDelayed(
                networkChangeRunnable, NETWORK_CHANGE_DELAY
            )
        }
    }
    /**
     * onReceive reads this runnable only when a broadcast arrives, which is after construction, so
     * declaring it after the receiver works.
     */
    private val networkChangeRunnable = Runnable { onNetworkChange(this) }

    fun <T : Agent> addAgentReadyListener(clazz: Class<T>, listener: AgentReadyListener<in T>) {
        ThreadUtils.assertOnMain()
        registry.addReadyListener(clazz, listener)
    }

    companion object {
        private const val TAG = "nf_NetflixPlatformImpl"
        /**
         * 90000 ms; the startInit log divides by 1000 and prints 90 seconds.
         */
        private const val INIT_TIMEOUT_90S: Long = 90000
        private const val NETWORK_CHANGE_DELAY: Long = 1000

        private fun onAllAgentsInitialized(impl: NetflixPlatformImpl) {
            val agentInitializer = impl.agentInitializer
            // Reports OK only when every agent in the initializer is initialized. Otherwise a
            // later leaf repeats this check.
            if (agentInitializer.isAllInitialized()) {
                Log.e(TAG, "All service agents are initialized, report")
                impl.setInitStatus(
                    status = CommonStatus.OK,
                    message = "",
                    agent = null
                )
            }
        }

        /**
         * Returns true after handling an error status, which tells agentCallback not to start
         * dependents. Error-batch agents already initialized are skipped. The failure is reported
         * with the failing agent, so registerCallback later sees that status.
         */
        private fun handleInitFailure(
            impl: NetflixPlatformImpl,
            agent: Agent,
            status: Status,
            callback: AgentCallback
        ): Boolean {
            if (status.isError()) {
                Log.wtf(
                    TAG,
                    "Service provider init failed with ServiceAgent ${agent.agentName()}," +
                            " statusCode= " + status.getStatusCode()
                )
                val agentInitializer = impl.agentInitializer

                // Init error agent immediately
                for (agent in agentInitializer.agentsToInitOnError) {
                    if (agent.isInitialized()) {
                        Log.w(
                            TAG,
                            "Agent " + agent.agentName() + " from error batch already initialized!"
                        )
                        continue
                    }
                    (agent as AgentImpl).initialize(callback)
                }
                impl.setInitStatus(status, "failedAgent=" + agent.agentName(), agent)
                return true
            }
            return false
        }

        /**
         * Runs at most once per burst of broadcasts. The registry must contain a ServiceLogger
         * because of the !!, and the flush happens only when that logger is enabled.
         */
        private fun onNetworkChange(impl: NetflixPlatformImpl) {
            Log.d(TAG, "onNetworkChange")
            val context = ClientContextHolder.getContext()!!
            val info = ConnectivityUtils.getNetworkInfo(context.applicationContext)
            if (info != null) {
                when (info.type) {
                    ConnectivityManager.TYPE_WIFI -> ConnectivityUtils.NetworkType.wifi
                    ConnectivityManager.TYPE_ETHERNET -> ConnectivityUtils.NetworkType.wifi
                    else -> ConnectivityUtils.NetworkType.wifi
                }
            }
            val agent = impl.registry.getAgent(
                ServiceLogger::class.java
            )!!
            if (agent.isEnabled()) agent.flush()
        }

        /**
         * Runs only if no status was reported within 90 seconds, because setInitStatus removes
         * this runnable. It reports INIT_SERVICE_TIMEOUT with no failing agent.
         */
        private fun onInitTimeout(impl: NetflixPlatformImpl) {
            Log.e(TAG, "Service init has timed out")
            impl.setInitStatus(status = CommonStatus.INIT_SERVICE_TIMEOUT, "timeout", null)
        }
    }
}
