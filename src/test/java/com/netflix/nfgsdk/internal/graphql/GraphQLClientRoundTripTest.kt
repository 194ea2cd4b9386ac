package com.netflix.nfgsdk.internal.graphql

import android.content.Context
import backend.StandInBackend
import backend.TestAccounts
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.NoCache
import com.netflix.mediaclient.net.volley.request.priority.RequestPriority
import com.netflix.mediaclient.service.msl.MslAgentImpl
import com.netflix.mediaclient.service.msl.volley.MSLHttpStack
import com.netflix.mediaclient.service.msl.volley.MSLVolleyRequest
import com.netflix.mediaclient.service.network.DispatchingNetwork
import com.netflix.mediaclient.service.request.DataRequestSender
import com.netflix.mediaclient.service.webclient.LocalEndpoint
import com.netflix.mediaclient.servicemgr.NetflixDataRequest
import com.netflix.nfgsdk.internal.graphql.data.AchievementsQuery
import com.netflix.nfgsdk.internal.graphql.data.UnlockAchievementsMutation
import com.netflix.nfgsdk.internal.graphql.data.types.AchievementUnlockInput
import com.netflix.nfgsdk.internal.graphql.impl.GraphQLClientImpl
import com.netflix.nfgsdk.internal.graphql.client.config.GraphQLClientConfig
import com.netflix.nfgsdk.internal.graphql.impl.client.ApolloClientHolder
import com.netflix.nfgsdk.internal.graphql.impl.network.engine.MslVolleyHttpEngine
import io.reactivex.Observable
import java.net.HttpURLConnection
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * GraphQLClientImpl as NetworkAgentImpl builds it (ApolloClientHolder over a config whose engine is MslVolleyHttpEngine,
 * as DefaultGraphQlClientConfig's), over MSL and Volley to the stand-in backend: a query and a mutation, each as a profile.
 */
@RunWith(RobolectricTestRunner::class)
class GraphQLClientRoundTripTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val backend = StandInBackend.start(0)
    private lateinit var queue: RequestQueue

    @After
    fun tearDown() {
        queue.stop()
        backend.stop()
        LocalEndpoint.set(null)
    }

    @Test
    fun queryAndMutationAsProfile() = runBlocking {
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
        val config = object : GraphQLClientConfig {
            override fun serverUrl() = "https://android.ngp.prod.cloud.vendor.example/graphql"
            override fun httpEngine() = MslVolleyHttpEngine(sender)
            override fun dispatcher() = null
            override fun autoPersistedQueriesEnabled() = false
        }
        val client = GraphQLClientImpl(ApolloClientHolder(config), Observable.never())
        TestAccounts.signIn(backend, "player@test.example")
        val profile = TestAccounts.profileGuid(backend, "player@test.example", "Player")

        val unlocked = client.mutation(
            UnlockAchievementsMutation(listOf(AchievementUnlockInput("first_song", "key-1"))), RequestPriority.NORMAL, profile, false
        ).dataAssertNoErrors.ngpAchievement_unlock.single().onNGPAchievement_UnlockSuccess
        assertEquals("first_song", unlocked!!.achievementName)
        assertEquals("key-1", unlocked.idempotentKey)

        val list = client.query(AchievementsQuery(), profile).dataAssertNoErrors.ngpAchievements
        val first = list.single { it.achievement.name == "first_song" }
        assertNotNull(first.achievement.status.achievementStatus.onNGPAchievement_Unlocked)
    }
}
