package com.netflix.games

import com.netflix.android.api.player.PlayerIdentityStatus
import com.netflix.android.api.player.RequestStatus
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.games.a.PlayerClientFactory
import com.netflix.mediaclient.service.GameSessionAgent
import com.netflix.mediaclient.ui.ScreensBackend
import com.netflix.mediaclient.ui.ScreensBackend.Companion.await
import com.netflix.nfgsdk.internal.playeridentity.EventLogger
import com.netflix.nfgsdk.internal.playeridentity.network.PublicUsersRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Player lookup against the stand-in backend over the screens' network path ([ScreensBackend]: Apollo,
 * the MSL engine, Volley, MSL and HTTP, requests going out as the signed-in profile); the current player up to the
 * hidden lookup of the session id. Handles: IdentityHandleTest; the push token, push events and deep links:
 * NetflixMessagingTest.
 */
@RunWith(RobolectricTestRunner::class)
class PlayersTest {
    private lateinit var net: ScreensBackend

    @Before
    fun setUp() {
        net = ScreensBackend(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() = net.stop()

    /** The user agent as the requests see it: the signed-in profile and its GraphQL client; [read] records the calls. */
    private fun userAgent(read: MutableList<String> = mutableListOf()) = net.userAgent { read.add(it); null }

    @Test
    fun currentPlayer_noProfile_readsTheProfileThenStopsAtTheHiddenSessionLookup() {
        val read = mutableListOf<String>()
        val players = PlayerClientFactory.create(userAgent(read), object : GameSessionAgent {}, object : EventLogger {
            override fun log(event: DiscreteEvent) {}
        }, logger)
        assertThrows(ClassNotFoundException::class.java) { players.currentPlayer() }
        assertEquals(listOf("getCurrentProfile"), read)
    }

    @Test
    fun lookUpPlayers_foundAndNotFound() {
        val result = await { PublicUsersRequest(userAgent(), listOf("player-2-1", "player-9-9")).fetchPlayerIdentities() }
        assertEquals(RequestStatus.OK, result.status)
        assertEquals(PlayerIdentityStatus.OK, result.identities!!["player-2-1"]!!.status)
        assertEquals("other_player", result.identities!!["player-2-1"]!!.playerIdentity!!.handle)
        assertEquals(PlayerIdentityStatus.NOT_FOUND, result.identities!!["player-9-9"]!!.status)
    }

    private val logger = object : com.netflix.games.logging.Logger {
        override fun debug(tag: String, message: () -> String) {}
        override fun verbose(tag: String, message: () -> String) {}
        override fun error(tag: String, message: () -> String) {}
        override fun warning(tag: String, message: () -> String) {}
    }
}
