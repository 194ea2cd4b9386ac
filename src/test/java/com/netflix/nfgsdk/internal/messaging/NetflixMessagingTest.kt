package com.netflix.nfgsdk.internal.messaging

import android.app.NotificationManager
import backend.TestAccounts
import com.netflix.android.api.msg.NetflixMessaging
import com.netflix.android.api.msg.NetflixMessaging.MessagingEventType
import com.netflix.cl.Logger
import com.netflix.cl.model.context.DeepLinkInput
import com.netflix.cl.model.event.discrete.PushNotificationReceived
import com.netflix.games.di.ServiceContainer
import com.netflix.mediaclient.service.AgentRegistryImpl
import com.netflix.mediaclient.service.ClientContextHolder
import com.netflix.mediaclient.service.InitCallback
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.network.NetworkAgent
import com.netflix.mediaclient.ui.ScreensBackend
import com.netflix.mediaclient.util.Preferences
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.StandInSdk
import com.netflix.nfgsdk.internal.StandInSdk.Companion.set
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The game's push token, push events and deep links through NetflixMessagingImpl as NetflixSdkImpl.createMessaging()
 * builds it: the graph's messaging client (token store, messaging service, notifications setting) over the SDK
 * stand-in's network path to the stand-in backend. The graph is set below the hidden lookup of GameAppContext's unique
 * id, as NetflixSdkCoreTest does; its platform's network agent hands out the GraphQL repository, and the client
 * context is set as NetflixPlatformImpl sets it.
 */
@RunWith(RobolectricTestRunner::class)
class NetflixMessagingTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var standIn: StandInSdk
    private lateinit var messaging: NetflixMessaging

    @Before
    fun setUp() {
        standIn = StandInSdk(app)
        ClientContextHolder.setContext(PlatformClientContext { app })
        set(GameAppContext::class.java, "instance", standIn.sdk.gameAppContext)
        val network = standIn.net.agent(NetworkAgent::class.java) { name, _ -> if (name == "getGraphQlRepository") standIn.net.repository else null }
        val registry = AgentRegistryImpl({ app }, listOf(network))
        val graph = ServiceContainer(app)
        set(graph, "platformLazy", lazyOf(object : NetflixPlatform {
            override fun getAgentRegistry() = registry
            override fun registerCallback(listener: InitCallback) {}
            override fun startInit() {}
        }))
        set(ServiceContainer::class.java, "instance", graph)
        messaging = standIn.sdk.createMessaging()
    }

    @After
    fun tearDown() {
        set(ServiceContainer::class.java, "instance", null)
        set(GameAppContext::class.java, "instance", null)
        ClientContextHolder.setContext(null)
        standIn.stop()
    }

    /** Stored in "nfxpref" and read back through Preferences; revoked once notifications are off. */
    @Test
    fun pushToken_registeredStoredAndRevoked() {
        fun held() = TestAccounts.hasPushToken(standIn.net.backend, "player@test.example", ScreensBackend.PROFILE, TOKEN)
        messaging.onPushToken(TOKEN)
        ScreensBackend.idleUntil { held() }
        assertTrue(held())
        assertEquals(TOKEN, Preferences.getString(app, "nf_push_token", null))

        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        messaging.onPushToken(TOKEN)
        ScreensBackend.idleUntil { !held() }
        assertFalse(held())
    }

    /** The push event lands in client logging with its tracking ids; the deep link as context, with the game's flag. */
    @Test
    fun pushEventAndDeepLink_reported() {
        val entries = LinkedBlockingQueue<Logger.Entry>()
        Logger.start(object : Logger.Listener {
            override fun onEntry(entry: Logger.Entry) { entries.add(entry) }
            override fun flush() {}
        })
        messaging.onDeeplinkReceived("game://level/2", true)
        messaging.onDeeplinkReceived(" ", false)
        assertEquals(listOf("game://level/2?processedByGame=true"), entries.map { it.model }.filterIsInstance<DeepLinkInput>().map { it.deepLink })
        messaging.onMessagingEvent(MessagingEventType.PushNotificationReceived, """{"messageGuid":"m-1"}""")
        val event = generateSequence { entries.poll(10, TimeUnit.SECONDS) }.map { it.model }.filterIsInstance<PushNotificationReceived>().first()
        assertEquals("m-1", event.trackingInfo!!.toJSONObject().getString("messageGuid"))
    }


    private companion object {
        const val TOKEN = "push-token-1"
    }
}
