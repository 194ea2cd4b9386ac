/*
 * Sends a real mutation and query through GraphQLClientImpl over ScreensBackend's sender, so each
 * request goes through MslVolleyHttpEngine end to end. The config is written by hand here, and the
 * profile guid comes from the backend's test accounts. The test unlocks an achievement as that
 * profile, then lists achievements to see the unlock stored. Each result is read with Apollo's
 * dataAssertNoErrors, which throws if the reply carries errors or no data.
 */
package com.netflix.nfgsdk.internal.graphql

import android.content.Context
import backend.TestAccounts
import com.netflix.mediaclient.net.volley.request.priority.RequestPriority
import com.netflix.mediaclient.ui.ScreensBackend
import com.netflix.nfgsdk.internal.graphql.data.AchievementsQuery
import com.netflix.nfgsdk.internal.graphql.data.UnlockAchievementsMutation
import com.netflix.nfgsdk.internal.graphql.data.types.AchievementUnlockInput
import com.netflix.nfgsdk.internal.graphql.impl.GraphQLClientImpl
import com.netflix.nfgsdk.internal.graphql.client.config.GraphQLClientConfig
import com.netflix.nfgsdk.internal.graphql.impl.client.ApolloClientHolder
import com.netflix.nfgsdk.internal.graphql.impl.network.engine.MslVolleyHttpEngine
import io.reactivex.Observable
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
 * as DefaultGraphQlClientConfig's), over MSL and Volley ([ScreensBackend]'s) to the stand-in backend: a query and a mutation,
 * each as a profile.
 */
@RunWith(RobolectricTestRunner::class)
class GraphQLClientRoundTripTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val net = ScreensBackend(context)

    @After
    fun tearDown() = net.stop()

    @Test
    fun queryAndMutationAsProfile() = runBlocking {
        val config = object : GraphQLClientConfig {
            override fun serverUrl() = "https://android.ngp.prod.cloud.vendor.example/graphql"
            override fun httpEngine() = MslVolleyHttpEngine(net.sender)
            override fun dispatcher() = null
            override fun autoPersistedQueriesEnabled() = false
        }
        // Observable.never() emits nothing, so the client gets no events from its second argument
        // during the test.
        val client = GraphQLClientImpl(ApolloClientHolder(config), Observable.never())
        val profile = TestAccounts.profileGuid(net.backend, "player@test.example", "Player")

        // The mutation runs before the query because the query's assertion depends on the unlock
        // it records.
        val unlocked = client.mutation(
            UnlockAchievementsMutation(listOf(AchievementUnlockInput("first_song", "key-1"))), RequestPriority.NORMAL, profile, false
        ).dataAssertNoErrors.ngpAchievement_unlock.single().onNGPAchievement_UnlockSuccess
        assertEquals("first_song", unlocked!!.achievementName)
        assertEquals("key-1", unlocked.idempotentKey)

        val list = client.query(AchievementsQuery(), profile).dataAssertNoErrors.ngpAchievements
        // single with a predicate fails unless exactly one listed achievement is named first_song.
        val first = list.single { it.achievement.name == "first_song" }
        assertNotNull(first.achievement.status.achievementStatus.onNGPAchievement_Unlocked)
    }
}
