package com.netflix.games.achievements

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import backend.StandInBackend
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.NoCache
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Query
import com.netflix.games.achievements.db.AchievementEntry
import com.netflix.games.achievements.network.AchievementsService
import com.netflix.games.achievements.network.FetchAchievementsRequest
import com.netflix.games.achievements.requests.AchievementRequests
import com.netflix.games.achievements.requests.NotifyAchievementsRequest
import com.netflix.games.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.achievements.uiInfra.api.models.AchievementUnlock
import com.netflix.games.achievements.uiInfra.c.AchievementsRepoProvider
import com.netflix.games.achievements.uiInfra.usecases.AchievementUseCases
import com.netflix.games.logging.Logger
import com.netflix.mediaclient.logging.AchievementCl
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
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.achievements.ui.notification.popup.AchievementNotificationPopup
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.impl.GraphQLRepositoryImpl
import com.netflix.nfgsdk.internal.graphql.impl.network.engine.MslVolleyHttpEngine
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.atomic.AtomicReference
import kotlin.concurrent.thread
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Achievements through AchievementServiceImpl as the SDK's graph builds it, over the GraphQL repository, Apollo, the
 * MSL engine, Volley and HTTP to the stand-in backend. Built here below the points not joined yet: the user agent
 * (UserAgentImpl) and the GraphQL client (GraphQLClientImpl) are stood in for the way the program makes them; the
 * network AchievementsServiceImpl waits for the unlock operation, so its fetch and mark-as-read are the real requests
 * and its unlock sends are recorded and answered as failed. Login (and, for the list, one unlock on the server) are
 * sent to the backend as plain requests.
 */
@RunWith(RobolectricTestRunner::class)
class AchievementsTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val profile = "profile-1-1"
    private val sentUnlocks = mutableListOf<AchievementEntry>()
    private lateinit var backend: StandInBackend
    private lateinit var queue: RequestQueue
    private lateinit var service: AchievementServiceImpl

    @Before
    fun setUp() {
        backend = StandInBackend.start(0)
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
        val repository = GraphQLRepositoryImpl(object : GraphQLClient {
            override suspend fun <Q : Query.Data> query(operation: Query<Q>, profileGuid: String?) =
                apollo.query(operation).addHttpHeader(StandInBackend.PROFILE_HEADER, profileGuid!!).execute()

            override suspend fun <M : Mutation.Data> mutation(
                operation: Mutation<M>, priority: RequestPriority, profileGuid: String?, withUserTokens: Boolean
            ) = apollo.mutation(operation).addHttpHeader(StandInBackend.PROFILE_HEADER, profileGuid!!).execute()
        })
        val userAgent = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserAgent::class.java)) { _, m, _ ->
            when (m.name) {
                "getCurrentProfileGuid" -> profile
                "graphQLRepository" -> repository
                else -> null
            }
        } as UserAgent
        val network = object : AchievementsService {
            override fun setUserAgent(userAgent: UserAgent) {}

            override suspend fun fetchAchievements(profileGuid: String?) =
                FetchAchievementsRequest(profileGuid, repository).fetchAchievements()

            override suspend fun updateAchievements(achievements: List<AchievementEntry>?) =
                NotifyAchievementsRequest(profile, achievements.orEmpty(), repository).load()

            override suspend fun refreshAchievements(achievements: List<AchievementEntry>?) = achievements.orEmpty().map {
                sentUnlocks += it
                AchievementRequests.Result.Failure(AchievementStatus.ERROR_NETWORK, it, null)
            }
        }
        val platform = object : NetflixPlatform {
            override fun getAgentRegistry(): AgentRegistry = TODO()
            override fun registerCallback(listener: InitCallback) = listener.onInitComplete(userAgent)
            override fun startInit() {}
        }
        val logger = object : Logger {
            override fun debug(tag: String, message: () -> String) {}
            override fun verbose(tag: String, message: () -> String) {}
            override fun error(tag: String, message: () -> String) {}
            override fun warning(tag: String, message: () -> String) {}
        }
        post(null, "NgpLogin", """{"credentials":{"userLoginId":"player@test.example","password":"secret-1","countryCode":"US"}}""")
        service = AchievementServiceImpl(context, platform, network, AchievementCl(), logger)
    }

    @After
    fun tearDown() {
        queue.stop()
        backend.stop()
        LocalEndpoint.set(null)
    }

    @Test
    fun listCountPopUpAndMarkAsRead() {
        post(profile, "unlockAchievements", """{"input":[{"achievementName":"first_song","idempotentKey":"k1"}]}""")
        val list = call { service.getAchievements() } as GetAchievementsResult.Success
        assertEquals(setOf(AchievementService.Achievement("first_song", true, false), AchievementService.Achievement("secret_dance", false, true)),
            list.achievements.toSet())
        assertEquals(AchievementCount(1, 2), call { service.count().first() })

        // The unlock the server has is not shown yet: the pop-up shows it and marks it read.
        val repo = AchievementsRepoProvider.repo()
        val updates = call { repo.achievementUpdates().first() }
        assertEquals(listOf("First Song"), updates.map { it.title })
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val popup = AchievementNotificationPopup(activity)
        popup.showNotifications(activity, updates, { AchievementUseCases.markNotifiedUseCase().markAsNotified(it) }, {}, {})
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("First Song", (popup.contentView as ViewGroup).getChildAt(0).findViewById<TextView>(R.id.title)?.text)
        for (i in 0 until 200) {
            if (call { repo.achievementUpdates().first() }.isEmpty()) break
            Thread.sleep(25)
        }
        val read = call { repo.achievements().first() }.single { it.id == "first_song" }.status()
        assertTrue("$read", read is AchievementUnlock.Unlocked && read.isNotified)
    }

    @Test
    fun unlockIsStoredFirstAndRetriedWithOneKey() {
        call { service.getAchievements() }
        call { service.unlockAchievement("secret_dance") }
        val first = sentUnlocks.first()
        assertTrue(first.isAwaitingUnlock && first.localUnlockTimestamp != null && first.unlockRequestUuid != null)

        // A later fetch (the server still has it locked) keeps the pending unlock and sends it again, same key.
        call { service.getAchievements() }
        assertEquals(UnlockAchievementResult.Failure(AchievementStatus.ERROR_NETWORK,
            AchievementService.Achievement("secret_dance", false, true)), call { service.unlockAchievementNow("secret_dance") })
        assertEquals(listOf(first.unlockRequestUuid), sentUnlocks.map { it.unlockRequestUuid }.distinct())
        assertTrue(sentUnlocks.size >= 3)

        assertEquals(AchievementStatus.ERROR_UNKNOWN_ACHIEVEMENT, call { service.unlockAchievementNow("no_such") }.status)
    }

    /** Runs a service call off the main thread (Volley answers through it) while the main looper is idled. */
    private fun <T> call(block: suspend () -> T): T {
        val result = AtomicReference<Result<T>>()
        val worker = thread { result.set(runCatching { runBlocking { block() } }) }
        for (i in 0 until 1000) {
            if (!worker.isAlive) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result.get().getOrThrow()
    }

    private fun post(profileGuid: String?, operation: String, variables: String) {
        val connection = URL("http://127.0.0.1:${backend.port()}/graphql").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        profileGuid?.let { connection.setRequestProperty(StandInBackend.PROFILE_HEADER, it) }
        connection.outputStream.use { it.write("""{"operationName":"$operation","variables":$variables}""".toByteArray()) }
        assertEquals(200, connection.responseCode)
        connection.inputStream.use { it.readBytes() }
    }
}
