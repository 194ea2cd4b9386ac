/*
 * Builds a GameSessionLogger by hand and checks the gameplay events it logs over one
 * foreground-to-background cycle. A Logger listener collects the model of every entry. The tracker
 * has one started activity, and the service agent answers every agent lookup with a dynamic
 * UserAgent proxy that reports an activated profile. After onBackground, the only gameplay events
 * must be one GameplayStart followed by one GameplayStop.
 */
package com.netflix.nfgsdk.internal.session

import android.app.Activity
import android.os.HandlerThread
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.GameplayStart
import com.netflix.cl.model.event.discrete.game.GameplayStop
import com.netflix.mediaclient.android.app.AppVisibilityTracker
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.ClientContextHolder
import com.netflix.mediaclient.service.NfgServiceAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.msl.client.error.NoConnectionError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

/**
 * Gameplay time logging: with an activated profile and the app in the foreground the game counts as started; going to
 * the background stops it, under the same gameplay session id.
 */
@RunWith(RobolectricTestRunner::class)
class GameSessionLoggerTest {
    @Test
    fun gameplayStartsInTheForegroundAndStopsInTheBackground() {
        val context = RuntimeEnvironment.getApplication()
        val events = ArrayList<Any>()
        Logger.start(object : Logger.Listener {
            override fun onEntry(entry: Logger.Entry) {
                // Entries may arrive on the logger's handler thread, so the writes here and the
                // read below share the list's lock.
                synchronized(events) { events.add(entry.model) }
            }

            override fun flush() {}
        })
        // The gameplay timer reads the server time through the platform's context, which the platform sets when built.
        ClientContextHolder.setContext { context }
        val tracker = AppVisibilityTracker { context }
        // Starting one activity puts the tracker in the foreground before the logger is built.
        tracker.onActivityStarted(Robolectric.buildActivity(Activity::class.java).get())
        val userAgent = Proxy.newProxyInstance(UserAgent::class.java.classLoader, arrayOf(UserAgent::class.java)) { _, m, _ ->
            if (m.name == "isCurrentProfileActivated") true else null
        } as UserAgent
        val thread = HandlerThread("test_session").apply { start() }
        val logger = GameSessionLogger(object : NfgServiceAgent {
            override fun getHandlerThread() = thread
            override fun getActivityTracker() = tracker
            override fun getNetflixUiTracker() = tracker
            // cast throws ClassCastException for any class the proxy does not implement.
            override fun <T : Agent> getAgent(agentClass: Class<T>): T = agentClass.cast(userAgent)
        }, NoConnectionError())
        logger.onBackground()
        // quitSafely ends the thread after the messages already due have been handled; messages
        // scheduled for later are dropped.
        thread.quitSafely()
        ClientContextHolder.setContext(null)

        val gameplay = synchronized(events) { events.filter { it is GameplayStart || it is GameplayStop } }
        assertEquals(listOf(GameplayStart::class, GameplayStop::class), gameplay.map { it::class })
        assertNotNull((gameplay[0] as GameplayStart).sessionId)
        assertEquals((gameplay[0] as GameplayStart).sessionId, (gameplay[1] as GameplayStop).sessionId)
    }
}
