package com.netflix.games

import android.content.Context
import android.os.Looper
import backend.StandInBackend
import com.android.volley.RequestQueue
import com.android.volley.toolbox.NoCache
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Query
import com.netflix.android.api.player.PlayerIdentityStatus
import com.netflix.android.api.player.RequestStatus
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.event.discrete.PushNotificationReceived
import com.netflix.games.a.PlayerClientFactory
import com.netflix.games.e.NotificationsControllerFactory
import com.netflix.games.messaging.MessagingEvent
import com.netflix.games.messaging.MessagingStoreImpl
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.net.volley.request.priority.RequestPriority
import com.netflix.mediaclient.service.AgentRepository
import com.netflix.mediaclient.service.ClientContextHolder
import com.netflix.mediaclient.service.GameSessionAgent
import com.netflix.mediaclient.service.msg.PushTokenRegistrar
import com.netflix.mediaclient.service.msg.PushTokenRevoker
import com.netflix.mediaclient.service.msl.volley.MSLVolleyRequest
import com.netflix.mediaclient.service.msl.MslAgentImpl
import com.netflix.mediaclient.service.msl.volley.MSLHttpStack
import com.netflix.mediaclient.service.network.DispatchingNetwork
import com.netflix.mediaclient.service.request.DataRequestSender
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.webclient.LocalEndpoint
import com.netflix.mediaclient.servicemgr.NetflixDataRequest
import com.netflix.mediaclient.util.Preferences
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.impl.GraphQLRepositoryImpl
import com.netflix.nfgsdk.internal.graphql.impl.network.engine.MslVolleyHttpEngine
import com.netflix.nfgsdk.internal.playeridentity.EventLogger
import com.netflix.nfgsdk.internal.playeridentity.HandleStatus
import com.netflix.nfgsdk.internal.playeridentity.network.CheckHandleAvailabilityRequest
import com.netflix.nfgsdk.internal.playeridentity.network.PublicUsersRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Player lookup, handles and the push token against the stand-in backend, over Apollo, the MSL engine, Volley, MSL
 * and HTTP; the current player up to the hidden lookup of the session id.
 * The user agent, network agent and GraphQL client impl are not joined yet, so the test builds what the program
 * builds below them: a GraphQL client over the engine, sending the signed-in profile (as MSL's user auth would).
 */
@RunWith(RobolectricTestRunner::class)
class PlayersAndPushTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var backend: StandInBackend
    private lateinit var queue: RequestQueue
    private lateinit var client: GraphQLClient

    @Before
    fun setUp() {
        backend = StandInBackend.start(0)
        LocalEndpoint.set("http://127.0.0.1:" + backend.port())
        val msl = MslAgentImpl({ context }, emptyList())
        msl.initialize(null)
        queue = RequestQueue(NoCache(), DispatchingNetwork(context, MSLHttpStack(context, { url -> url.openConnection() as HttpURLConnection }, 10000)))
        queue.start()
        val sender = object : DataRequestSender {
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
                apollo.query(operation).addHttpHeader(StandInBackend.PROFILE_HEADER, profileGuid ?: PROFILE).execute()

            override suspend fun <M : Mutation.Data> mutation(operation: Mutation<M>, priority: RequestPriority, profileGuid: String?, withUserTokens: Boolean) =
                apollo.mutation(operation).addHttpHeader(StandInBackend.PROFILE_HEADER, profileGuid ?: PROFILE).execute()
        }
        // Log in first (account 1, whose first profile is PROFILE).
        val login = URL(backend.url()).openConnection() as HttpURLConnection
        login.requestMethod = "POST"
        login.doOutput = true
        login.outputStream.use {
            it.write("""{"operationName":"NgpLogin","variables":{"credentials":{"userLoginId":"player@test.example","password":"secret-1"}}}""".toByteArray())
        }
        assertEquals(200, login.responseCode)
    }

    @After
    fun tearDown() {
        queue.stop()
        LocalEndpoint.set(null)
        backend.stop()
    }

    /** Runs the call off the main thread while the main looper turns. */
    private fun <T> await(call: suspend () -> T): T {
        val result = AtomicReference<Any?>()
        val thread = Thread { result.set(try { runBlocking { call() } } catch (t: Throwable) { t }) }
        thread.start()
        while (thread.isAlive) {
            shadowOf(Looper.getMainLooper()).idle()
            thread.join(20)
        }
        (result.get() as? Throwable)?.let { throw it }
        @Suppress("UNCHECKED_CAST")
        return result.get() as T
    }

    /** The user agent as the requests see it: the signed-in profile and its GraphQL client; [read] records the calls. */
    private fun userAgent(read: MutableList<String> = mutableListOf()) =
        java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserAgent::class.java)) { _, m, _ ->
            read.add(m.name)
            when (m.name) {
                "graphQLClient", "getGraphQLClient" -> client
                "getCurrentProfileGuid" -> PROFILE
                else -> null
            }
        } as UserAgent

    @Test
    fun currentPlayer_noProfile_readsTheProfileThenStopsAtTheHiddenSessionLookup() {
        val read = mutableListOf<String>()
        val players = PlayerClientFactory.create(userAgent(read), object : GameSessionAgent {}, object : EventLogger {
            override fun log(event: DiscreteEvent) {}
        }, logger)
        assertThrows(ClassNotFoundException::class.java) { players.currentPlayer() }
        assertEquals(listOf("getCurrentProfile"), read)
    }

    /** A taken or invalid handle comes back with an alert, whose reading stops at the adapter's hidden field name. */
    @Test
    fun handle_availableTakenInvalidAndSet() {
        val ua = userAgent()
        assertEquals(HandleStatus.Ok, await { CheckHandleAvailabilityRequest(ua, "new_player").checkAvailability() }.status)
        assertThrows(LinkageError::class.java) { await { CheckHandleAvailabilityRequest(ua, "other_player").checkAvailability() } }
        assertThrows(LinkageError::class.java) { await { SetHandleRequest(ua, "x!").execute() } }
        val set = await { SetHandleRequest(ua, "new_player").execute() }
        assertEquals(HandleStatus.Ok, set.status)
        assertEquals("new_player", set.handle?.fullHandle)
    }

    @Test
    fun lookUpPlayers_foundAndNotFound() {
        val result = await { PublicUsersRequest(userAgent(), listOf("player-2-1", "player-9-9")).fetchPlayerIdentities() }
        assertEquals(RequestStatus.OK, result.status)
        assertEquals(PlayerIdentityStatus.OK, result.identities!!["player-2-1"]!!.status)
        assertEquals("other_player", result.identities!!["player-2-1"]!!.playerIdentity!!.handle)
        assertEquals(PlayerIdentityStatus.NOT_FOUND, result.identities!!["player-9-9"]!!.status)
    }

    /** A push event, through the messaging client the program builds, lands in client logging with its tracking ids. */
    @Test
    fun pushEvent_reported() {
        val entries = LinkedBlockingQueue<Logger.Entry>()
        Logger.start(object : Logger.Listener {
            override fun onEntry(entry: Logger.Entry) { entries.add(entry) }
            override fun flush() {}
        })
        // The platform's client context (GameAppContext in the program) gives the server clock its preferences.
        ClientContextHolder.setContext(object : PlatformClientContext {
            override fun getApplicationContext() = this@PlayersAndPushTest.context
        })
        val agents = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AgentRepository::class.java)) { _, _, _ -> null }
        NotificationsControllerFactory.create(context, logger, agents as AgentRepository)
            .notifyMessagingEvent(MessagingEvent.RECEIVED, """{"messageGuid":"m-1"}""")
        val event = generateSequence { entries.poll(10, TimeUnit.SECONDS) }.map { it.model }.filterIsInstance<PushNotificationReceived>().first()
        ClientContextHolder.setContext(null)
        assertEquals("m-1", event.trackingInfo!!.toJSONObject().getString("messageGuid"))
    }

    @Test
    fun pushToken_registeredStoredAndRevoked() {
        val repository = GraphQLRepositoryImpl(client)
        val token = "push-token-1"
        // Stored in "nfxpref" and read back through Preferences, as NetflixMessagingImpl does.
        val stored = MessagingStoreImpl(context, logger).writeMessagingToken((MessagingStoreImpl.MessagingToken.create(token) as Outcome.Success).value)
        assertEquals(Outcome.Success(Unit), stored)
        assertEquals(token, Preferences.getString(context, "nf_push_token", null))

        fun register() = await {
            kotlinx.coroutines.suspendCancellableCoroutine<Any> { c ->
                PushTokenRegistrar(token, context, repository, object : PushTokenRegistrar.RegisterCallback {
                    override fun onSuccess() = c.resumeWith(Result.success("ok"))
                    override fun onFailure(status: Status) = c.resumeWith(Result.success(status))
                }).register()
            }
        }
        fun revoke() = await {
            kotlinx.coroutines.suspendCancellableCoroutine<Any> { c ->
                PushTokenRevoker(token, repository, object : PushTokenRevoker.RevokeCallback {
                    override fun onSuccess() = c.resumeWith(Result.success("ok"))
                    override fun onFailure(status: Status) = c.resumeWith(Result.success(status))
                }).revoke()
            }
        }
        assertEquals("ok", register())
        // The backend answers success only when it held the token, so this shows it was registered.
        assertEquals("ok", revoke())
        assertEquals(true, revoke() is Status)
    }

    private val logger = object : com.netflix.games.logging.Logger {
        override fun debug(tag: String, message: () -> String) {}
        override fun verbose(tag: String, message: () -> String) {}
        override fun error(tag: String, message: () -> String) {}
        override fun warning(tag: String, message: () -> String) {}
    }

    private companion object {
        const val PROFILE = "profile-1-1"
    }
}
