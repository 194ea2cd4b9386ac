package com.netflix.nfgsdk.internal

import android.content.Context
import android.os.Looper
import backend.StandInBackend
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.NoCache
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Query
import com.netflix.mediaclient.net.volley.request.priority.RequestPriority
import com.netflix.mediaclient.service.AgentRegistry
import com.netflix.mediaclient.service.InitCallback
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.msl.MslAgentImpl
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
import java.util.concurrent.atomic.AtomicReference
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf

/**
 * The SDK core as the cloud-save, stats and leaderboard components take it, over the GraphQL repository, Apollo, the
 * MSL engine, Volley and HTTP to the stand-in backend. Built below the hidden lookups that stop the SDK's own start
 * (GameAppContext's unique id and label): the NetflixSdkImpl and GameAppContext here carry only the application
 * context and a platform that reports a user agent; the user agent answers its current profile (switchable) and
 * GraphQL client, whose requests go out as that profile when they name none, the way the signed-in user's tokens do.
 * Waiting: this and the cloud-save and stats/leaderboard tests beside it move to src/test/java when NetflixSdkImpl,
 * GameAppContext and the components they build (CloudSaveImpl, StatsImpl, LeaderboardImpl) are off the not-compiled list.
 */
class StandInSdk(private val context: Context) {
    val backend: StandInBackend = StandInBackend.start(0)
    @Volatile var profile: String? = "profile-1-1"
    private val queue: RequestQueue
    val sdk: NetflixSdkImpl

    init {
        LocalEndpoint.set("http://127.0.0.1:${backend.port()}")
        val msl = MslAgentImpl({ context }, emptyList())
        msl.initialize(null)
        queue = RequestQueue(NoCache(), DispatchingNetwork(context, MSLHttpStack(context, { it.openConnection() as HttpURLConnection }, 10000)))
        queue.start()
        val sender = object : DataRequestSender {
            override fun addDataRequest(request: NetflixDataRequest?): Boolean {
                msl.prepareRequest(request as MSLVolleyRequest<*>)
                queue.add(request as Request<*>)
                return true
            }
        }
        val apollo = ApolloClient.Builder().serverUrl("https://android.ngp.prod.cloud.vendor.example/graphql")
            .httpEngine(MslVolleyHttpEngine(sender)).build()
        val client = object : GraphQLClient {
            override suspend fun <Q : Query.Data> query(operation: Query<Q>, profileGuid: String?) =
                apollo.query(operation).addHttpHeader(StandInBackend.PROFILE_HEADER, (profileGuid ?: profile)!!).execute()

            override suspend fun <M : Mutation.Data> mutation(
                operation: Mutation<M>, priority: RequestPriority, profileGuid: String?, withUserTokens: Boolean
            ) = apollo.mutation(operation).addHttpHeader(StandInBackend.PROFILE_HEADER, (profileGuid ?: profile)!!).execute()
        }
        val repository = GraphQLRepositoryImpl(client)
        val userAgent = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserAgent::class.java)) { _, m, _ ->
            when (m.name) {
                "getCurrentProfileGuid" -> profile
                "graphQLClient" -> client
                "graphQLRepository" -> repository
                "isInitialized" -> true
                else -> if (m.returnType == Boolean::class.javaPrimitiveType) false else null
            }
        } as UserAgent
        val platform = object : NetflixPlatform {
            override fun getAgentRegistry(): AgentRegistry = TODO()
            override fun registerCallback(listener: InitCallback) = listener.onInitComplete(userAgent)
            override fun startInit() {}
        }
        val appContext = bare(GameAppContext::class.java)
        set(appContext, "appContext", context)
        sdk = bare(NetflixSdkImpl::class.java)
        set(sdk, "gameAppContext", appContext)
        set(sdk, "platform", platform)
        post(null, "NgpLogin", """{"credentials":{"userLoginId":"player@test.example","password":"secret-1","countryCode":"US"}}""")
        post(null, "NgpLogin", """{"credentials":{"userLoginId":"other@test.example","password":"secret-2","countryCode":"US"}}""")
    }

    fun stop() {
        queue.stop()
        backend.stop()
        LocalEndpoint.set(null)
    }

    /** Starts a call and idles the main looper (Volley and the result callbacks use it) until the callback answers. */
    fun <T> await(start: ((T) -> Unit) -> Unit): T {
        val result = AtomicReference<T>()
        start { result.set(it) }
        for (i in 0 until 1000) {
            shadowOf(Looper.getMainLooper()).idle()
            result.get()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no answer")
    }

    /** A plain request to the backend, for what another player does. */
    fun post(profileGuid: String?, operation: String, variables: String): String {
        val connection = URL("http://127.0.0.1:${backend.port()}/graphql").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        profileGuid?.let { connection.setRequestProperty(StandInBackend.PROFILE_HEADER, it) }
        connection.outputStream.use { it.write("""{"operationName":"$operation","variables":$variables}""".toByteArray()) }
        assertEquals(200, connection.responseCode)
        return connection.inputStream.use { String(it.readBytes()) }
    }

    private fun <T> bare(type: Class<T>): T {
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        return type.cast(unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, type))
    }

    private fun set(target: Any, field: String, value: Any) =
        target.javaClass.getDeclaredField(field).apply { isAccessible = true }.set(target, value)
}
