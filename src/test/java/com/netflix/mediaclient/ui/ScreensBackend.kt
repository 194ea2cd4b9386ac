package com.netflix.mediaclient.ui

import android.content.Context
import android.os.Looper
import backend.StandInBackend
import com.android.volley.RequestQueue
import com.android.volley.toolbox.NoCache
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Query
import com.netflix.mediaclient.net.NetworkManager
import com.netflix.mediaclient.net.NfAppState
import com.netflix.mediaclient.net.volley.request.priority.RequestPriority
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.AgentImpl
import com.netflix.mediaclient.service.AgentReadyListener
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.NetflixPlatformImpl
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.deviceauth.esn.DeviceEsnProvider
import com.netflix.mediaclient.service.logging.LoggingManagerFactory
import com.netflix.mediaclient.service.logging.NetflixLoggingManagerPlatformInjectable
import com.netflix.mediaclient.service.msl.MslAgentImpl
import com.netflix.mediaclient.service.network.NetworkAgentImpl
import com.netflix.mediaclient.service.user.GameUserManagerImpl
import com.netflix.mediaclient.service.webclient.model.leafs.game.AccountHelper
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.graphql.data.RefreshAccountQuery
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileAvatarDimension
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.mediaclient.service.msl.volley.MSLHttpStack
import com.netflix.mediaclient.service.msl.volley.MSLVolleyRequest
import com.netflix.mediaclient.service.network.DispatchingNetwork
import com.netflix.mediaclient.service.request.DataRequestSender
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.webclient.LocalEndpoint
import com.netflix.mediaclient.servicemgr.NetflixDataRequest
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.impl.GraphQLRepositoryImpl
import com.netflix.nfgsdk.internal.graphql.impl.network.engine.MslVolleyHttpEngine
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/**
 * The screens' network path to the stand-in backend, built the way the SDK builds it below its hidden lookups:
 * MSL agent, Volley over the MSL stack, Apollo on the MSL engine, and a user agent that answers with the signed-in
 * profile and that client. Account 1 is signed in; its first profile is [PROFILE], the one requests go out as when they
 * name none, until a test sets [profile] (null: no profile selected). The SDK-level tests build on it too.
 */
class ScreensBackend(private val context: Context) {
    val backend: StandInBackend = StandInBackend.start(0)
    private val queue: RequestQueue
    /** Hands a request to the MSL agent and the Volley queue, as the network agent does. */
    val sender: DataRequestSender
    val client: GraphQLClient
    val repository: GraphQLRepositoryImpl
    @Volatile var profile: String? = PROFILE

    init {
        LocalEndpoint.set("http://127.0.0.1:" + backend.port())
        val msl = MslAgentImpl({ context }, emptyList())
        msl.initialize(null)
        queue = RequestQueue(NoCache(), DispatchingNetwork(context, MSLHttpStack(context, { it.openConnection() as HttpURLConnection }, 10000)))
        queue.start()
        sender = object : DataRequestSender {
            override fun addDataRequest(request: NetflixDataRequest?): Boolean {
                msl.prepareRequest(request as MSLVolleyRequest<*>)
                queue.add(request as com.android.volley.Request<*>)
                return true
            }

            override fun addRequest(request: NetflixDataRequest?) = addDataRequest(request)
        }
        val apollo = ApolloClient.Builder().serverUrl("https://android.ngp.prod.cloud.vendor.example/graphql")
            .httpEngine(MslVolleyHttpEngine(sender)).build()
        client = object : GraphQLClient {
            override suspend fun <Q : Query.Data> query(operation: Query<Q>, profileGuid: String?) =
                apollo.query(operation).addHttpHeader(StandInBackend.PROFILE_HEADER, (profileGuid ?: profile)!!).execute()

            override suspend fun <M : Mutation.Data> mutation(operation: Mutation<M>, priority: RequestPriority, profileGuid: String?, withUserTokens: Boolean) =
                apollo.mutation(operation).addHttpHeader(StandInBackend.PROFILE_HEADER, (profileGuid ?: profile)!!).execute()
        }
        repository = GraphQLRepositoryImpl(client)
        post(null, "NgpLogin", """{"credentials":{"userLoginId":"player@test.example","password":"secret-1","countryCode":"US"}}""")
    }

    /** The user agent as the screens' requests see it; [more] answers other members by name. */
    fun userAgent(more: (String) -> Any? = { null }): UserAgent =
        java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserAgent::class.java)) { _, m, _ ->
            when (m.name) {
                "graphQLClient", "getGraphQLClient" -> client
                "graphQLRepository" -> repository
                "getCurrentProfileGuid" -> profile
                "isUserLoggedIn" -> true
                else -> more(m.name) ?: if (m.returnType == Boolean::class.javaPrimitiveType) false else null
            }
        } as UserAgent

    /**
     * [type] as the platform takes an agent: attached, and ready at once (it reports no init of its own). [answer]
     * answers first (by member name and arguments), then the screens' user agent above.
     */
    fun <T : Agent> agent(type: Class<T>, answer: (String, Array<out Any?>) -> Any? = { _, _ -> null }): T {
        val base = userAgent()
        lateinit var agent: Any
        agent = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type, AgentImpl::class.java)) { _, m, args ->
            val a = args ?: emptyArray()
            @Suppress("UNCHECKED_CAST")
            when (m.name) {
                "addReadyListener" -> (a[0] as AgentReadyListener<Any>).onReady(agent)
                "isInitComplete", "isInitialized", "isInitCalled" -> true
                "attach", "initialize" -> Unit
                "getDependencies" -> emptyList<String>()
                "getClientContext" -> PlatformClientContext { context }
                "getName", "agentName", "getAgentName", "toString" -> type.simpleName
                "hashCode" -> System.identityHashCode(agent)
                "equals" -> agent === a[0]
                else -> answer(m.name, a) ?: if (m.declaringClass.isInstance(base)) m.invoke(base, *a) else null
            }
        }
        return type.cast(agent)
    }

    /** The signed-in account's profiles, read from the backend with the project's account query. */
    fun profiles(): List<UserProfile> = await {
        AccountHelper.toUserProfiles(repository.query(RefreshAccountQuery(ProfileAvatarDimension.AVATAR_SIZE_320, null)).data!!.account!!.accountFields.profiles)
    }

    /**
     * The platform the screens' repositories wait on, where NetflixPlatformProvider holds it: [userAgent], a device-auth
     * agent (its ESN is [ESN]) and the project's GameUserManagerImpl. That one's init looks the user agent up and then
     * stops at a hidden name, so here it is given the user agent and reported ready. [stop] takes the platform away.
     */
    fun startPlatform(userAgent: UserAgent) {
        val deviceAuth = agent(DeviceAuthAgent::class.java) { name, _ -> if (name == "getEsnProvider") DeviceEsnProvider { ESN } else null }
        val users = GameUserManagerImpl({ context }, emptyList())
        val platform = NetflixPlatformImpl({ context }, listOf(userAgent, deviceAuth, users), emptyList())
        GameUserManagerImpl::class.java.getDeclaredField("userAgent").apply { isAccessible = true }.set(users, userAgent)
        users.initCompleted(CommonStatus.OK)
        usePlatform(platform)
    }

    /** Puts [platform] where NetflixPlatformProvider holds it, until [stop]. */
    fun usePlatform(platform: NetflixPlatformImpl) {
        platformField.set(null, platform)
        platformStarted = true
    }

    private var platformStarted = false
    private val platformField = NetflixPlatformProvider::class.java.getDeclaredField("platformImpl").apply { isAccessible = true }

    /** Sends one operation to the backend as a plain request (set-up the screens do not make). */
    fun post(profileGuid: String?, operation: String, variables: String): String {
        val connection = URL(backend.url()).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        profileGuid?.let { connection.setRequestProperty(StandInBackend.PROFILE_HEADER, it) }
        connection.outputStream.use { it.write("""{"operationName":"$operation","variables":$variables}""".toByteArray()) }
        check(connection.responseCode == 200) { "$operation: ${connection.responseCode}" }
        return connection.inputStream.use { String(it.readBytes()) }
    }

    fun stop() {
        queue.stop()
        if (platformStarted) platformField.set(null, null)
        LocalEndpoint.set(null)
        backend.stop()
    }

    companion object {
        const val PROFILE = "profile-1-1"
        const val ESN = "ESN-STANDIN"

        /**
         * The agents NetflixPlatformFactory builds below its hidden reflected agent, all on [ctx]: logging, network, MSL
         * and config, then [userAgent] (the program's UserAgentImpl).
         */
        fun factoryAgents(ctx: PlatformClientContext, userAgent: Agent): List<Agent> = listOf(
            NetflixLoggingManagerPlatformInjectable(ctx, LoggingManagerFactory.create(ctx.applicationContext), emptyList()),
            NetworkAgentImpl(ctx, emptyList(), NetworkManager(NfAppState(ctx.applicationContext))), MslAgentImpl(ctx, emptyList()),
            SdkConfigAgent(ctx, listOf("msl")), userAgent)

        /** Runs the call off the main thread while the main looper turns (Volley answers through it). */
        fun <T> await(call: suspend () -> T): T {
            val result = AtomicReference<Result<T>>()
            val thread = Thread { result.set(runCatching { runBlocking { call() } }) }
            thread.start()
            while (thread.isAlive) {
                shadowOf(Looper.getMainLooper()).idle()
                thread.join(20)
            }
            return result.get().getOrThrow()
        }

        /** Turns the main looper (its clock 50 ms a turn) until [done] holds (or about 10 s pass). */
        fun idleUntil(done: () -> Boolean) {
            for (i in 0 until 500) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                if (done()) return
                Thread.sleep(20)
            }
        }
    }
}
