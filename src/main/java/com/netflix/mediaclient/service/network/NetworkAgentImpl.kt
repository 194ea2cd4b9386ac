/*
 * Routes outgoing data requests onto one Volley queue and builds the GraphQL client and repository
 * that the agent exposes. doInit must run first: it may apply a debug bandwidth limit, builds
 * GraphQL over the registry's URL, listens for MSL agent readiness, and starts a no-cache queue.
 * addDataRequest sends MSL requests through the MSL agent, and sends HTTPS requests with a timeout
 * and the device-auth agent, logging agent and registry attached. MSL requests that arrive before
 * the MSL agent is ready are parked, replayed once it is ready, and dropped if it fails.
 */
package com.netflix.mediaclient.service.network

import com.android.volley.RequestQueue
import com.netflix.android.volley.toolbox.BandwidthLimiter
import com.netflix.android.volley.toolbox.NetworkThrottle
import com.android.volley.toolbox.NoCache
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.net.NetworkManager
import com.netflix.mediaclient.net.speed.NetworkSpeed
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.AgentReadyListener
import com.netflix.mediaclient.service.BaseAgent
import com.netflix.mediaclient.service.deviceauth.EndpointRegistryProvider as ApiEndpointRegistryImpl
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.logging.LoggingAgent
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.service.msl.volley.MSLVolleyRequest
import com.netflix.mediaclient.service.msl.volley.MSLHttpStack as MslHttpClient
import com.netflix.mediaclient.service.webclient.EndpointRegistry as ApiEndpointRegistry
import com.netflix.mediaclient.service.webclient.volley.HttpsVolleyRequest
import com.netflix.mediaclient.servicemgr.NetflixDataRequest
import com.netflix.mediaclient.util.DebugConfig
import com.netflix.mediaclient.util.DefaultGraphQlClientConfig as GraphQlNetworkTransport
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.mediaclient.util.StringUtils
import com.netflix.msl.client.e.NoConnectionError as TimeoutRetryPolicy
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.impl.GraphQLClientImpl
import com.netflix.nfgsdk.internal.graphql.impl.GraphQLRepositoryImpl
import com.netflix.nfgsdk.internal.graphql.impl.client.ApolloClientHolder
import com.netflix.nfgsdk.internal.graphql.impl.request.NetflixApolloMslVolleyRequest
import com.netflix.nfgsdk.internal.graphql.repository.GraphQLRepository as GraphQlRepository

import java.util.Collections

import io.reactivex.Observable
import io.reactivex.Observer

class NetworkAgentImpl(clientContext: PlatformClientContext, dependencies: List<String>, override val networkManager: NetworkManager) : BaseAgent(clientContext, dependencies), NetworkAgent {

    /**
     * Its GraphQL URL feeds the transport built in doInit, and it is attached to every direct
     * HTTPS request.
     */
    private val apiEndpointRegistry = ApiEndpointRegistryImpl(clientContext)
    /**
     * Stays null until doInit, and addDataRequest dereferences it with !!, so sending a routed
     * request before init throws NullPointerException.
     */
    private var requestQueue: RequestQueue? = null
    private var graphQlRepository: GraphQlRepository? = null
    private var graphQlClient: GraphQLClient? = null
    /**
     * Holds MSL requests that arrive while the MSL agent is not ready; it is a synchronized list
     * because onFailed clears it under the list's own lock only.
     */
    private val pendingRequests: MutableList<MSLVolleyRequest<*>> = Collections.synchronizedList(ArrayList())

    override val webClientAgent: ApiEndpointRegistry
        get() = apiEndpointRegistry

    companion object {
        @JvmStatic
        private fun getProfileGuid(request: MSLVolleyRequest<*>): String? {
            // Only Apollo MSL requests carry a profile to check; if reading the header throws,
            // null comes back and addDataRequest skips the profile check.
            return if (request is NetflixApolloMslVolleyRequest) {
                try {
                    request.headers["X-Netflix-Internal-Profile-Guid"]
                } catch (e: Exception) {
                    null
                }
            } else null
        }

        private fun nameOf(request: NetflixDataRequest): String {
            // An anonymous request class has an empty simple name, so HTTPS requests then fall
            // back to their tag, and anything else gets "".
            if (StringUtils.isNotEmpty(request.javaClass.simpleName)) {
                return request.javaClass.simpleName
            }
            if (request is HttpsVolleyRequest) {
                val body = request.tag
                return if (body is String) {
                    body
                } else body?.toString() ?: ""
            }
            return ""
        }
    }

    class DestroyObservable : Observable<Unit>() {
        /**
         * It logs on subscribe and never calls the observer, so subscribers receive no events.
         */
        override fun subscribeActual(observer: Observer<in Unit>) {
            Log.d("nf_networkAgent", "NetflixApolloClient destroyed")
        }
    }

    override fun getName() = "network"

    override fun getGraphQlRepository(): GraphQlRepository {
        // Throws IllegalStateException if called before doInit has built the repository.
        return graphQlRepository ?: throw IllegalStateException("Network agent null GraphQlRepository")
    }

    override fun getGraphQlClient(): GraphQLClient? = graphQlClient

    override fun doInit() {
        Log.d("nf_networkAgent", "DataRequestSenderImpl starting doInit.")
        // The bandwidth limit is applied only in debug builds.
        if (DebugConfig.isDebugBuild) {
            Log.d("nf_networkAgent", "setControlNetworkSpeed true")
            NetworkThrottle.enable()
            val context = clientContext.applicationContext
            // Falls back to the NoLimit value when no speed has been stored.
            val speedIndex = PreferenceUtils.getIntPref(context, "debug_network_speed_key", NetworkSpeed.NoLimit.value)
            // the stored index is resolved to a speed setting before its bit rate is read
            val speedInBitsPerSec = NetworkSpeed.fromValue(NetworkSpeed.fromValue(speedIndex).value).bitsPerSecond
            Log.d("nf_networkSpeedControl", "selected speedInBitsPerSecond = $speedInBitsPerSec")
            BandwidthLimiter.setBitsPerSecond(speedInBitsPerSec)
        }
        val event = GraphQlNetworkTransport(apiEndpointRegistry.graphQlUrl.toString(), this)
        graphQlClient = GraphQLClientImpl(ApolloClientHolder(event), DestroyObservable())
        // graphQlClient was assigned on the line above, so the !! here cannot fail.
        graphQlRepository = GraphQLRepositoryImpl(graphQlClient!!)
        val mslAgent = agentRepository.getAgent(MslAgent::class.java)!!
        // When the MSL agent reports ready, the parked requests are replayed; if it fails, they
        // are discarded.
        mslAgent.addAgentReadyListener(agentReadyListener)
        Log.d("nf_networkAgent", "Creating data request queue with threadPoolsize of 4")
        // Responses are never cached, and MSL traffic goes through the MSL HTTP stack with a 10000
        // value passed to it.
        val bceQueue = networkManager.createRequestQueue(NoCache(), DispatchingNetwork(clientContext.applicationContext, MslHttpClient(clientContext.applicationContext, networkManager, 10000)), "msl")
        bceQueue.start()
        this.requestQueue = bceQueue
        Log.d("nf_networkAgent", "DataRequestSenderImpl doInit completed.")
        // Readiness is reported only after the queue has started.
        initCompleted(CommonStatus.OK)
    }

    /**
     * Locks on this agent, the same monitor onReady holds while it takes parked requests.
     */
    @Synchronized
    override fun addDataRequest(request: NetflixDataRequest?): Boolean {
        if (request == null) {
            Log.i("nf_networkAgent", "Request is null!")
            return false
        }

        if (request is MSLVolleyRequest<*>) {
            val mslAgent = agentRepository.getAgent(MslAgent::class.java)!!
            // A parked request returns false even though it will be sent later if the MSL agent
            // becomes ready.
            if (!mslAgent.isReady()) {
                Log.i("nf_networkAgent", "MSL agent is not ready, save request")
                this.pendingRequests.add(request)
                return false
            }

            // add MSL request to queue
            Log.d("nf_networkAgent", "Adding MSL request " + nameOf(request) + " to queue...")
            val profileGuid = getProfileGuid(request)
            // A null or empty GUID skips the check; a GUID the MSL agent does not know drops the
            // request, which is not parked either.
            if (profileGuid != null && profileGuid.isNotEmpty()) {
                if (!mslAgent.hasProfile(profileGuid)) {
                    return false
                }
            }
            // The MSL agent prepares the request before it is queued.
            mslAgent.prepareRequest(request)
            requestQueue!!.add(request)
            return true
        } else if (request is HttpsVolleyRequest) {
            // add direct request to queue
            Log.d("nf_networkAgent", "Adding direct request " + nameOf(request) + " to queue...")
            val deviceAgent = agentRepository.getAgent(DeviceAuthAgent::class.java)
            val loggingAgent = agentRepository.getAgent(LoggingAgent::class.java)
            val timeoutMs = 10000
            Log.d("nf_networkAgent", "Setting default timeout value for data request to " + timeoutMs + " ms")
            // Each direct request gets a 10000 ms retry policy.
            request.setRetryPolicy(TimeoutRetryPolicy(timeoutMs))
            request.setDeviceAuthAgent(deviceAgent)
            request.setLoggingAgent(loggingAgent)
            request.setApiEndpointRegistry(apiEndpointRegistry)
            requestQueue!!.add(request)
            return true
        } else {
            // Any request that is neither MSL nor HTTPS fails loudly rather than being dropped.
            throw IllegalStateException("Not supported implementation of NetflixDataRequest: " + request.javaClass.simpleName)
        }
    }

    private val agentReadyListener: AgentReadyListener<Agent> = object : AgentReadyListener<Agent> {
        override fun onReady(agent: Agent) {
            // Each saved request goes back through addDataRequest, so the profile check applies
            // again.
            // Taken off the list under this object's lock and the list's before the replay, so
            // each is sent once.
            val held = synchronized(this@NetworkAgentImpl) { synchronized(pendingRequests) { pendingRequests.toList().also { pendingRequests.clear() } } }
            for (request in held) {
                // The result is ignored; if the MSL agent is somehow not ready again, the request
                // is parked anew.
                addDataRequest(request)
            }
        }

        override fun onFailed() {
            synchronized(pendingRequests) {
                // The parked requests are discarded without being sent.
                pendingRequests.clear()
            }
        }
    }
}
