/*
 * Keeps a session id that expires after idle time. touch stamps the server time, and sessionId
 * drops the id once 30 minutes have passed since that stamp; otherwise it creates a random UUID
 * when none is held. reset zeroes the stamp, so the next read counts no idle time. The companion
 * builds an instance of a class resolved at runtime.
 */
package com.netflix.msl.client

import android.graphics.Color
import android.view.KeyEvent
import android.view.View
import com.netflix.mediaclient.runtime.ClassResolver
import com.netflix.mediaclient.service.webclient.model.leafs.game.RenewSSOTokenResponse
import com.netflix.msl.client.b.ParseError
import com.netflix.msl.client.b.`Request$ResourceLocationType`
import java.util.UUID
import java.util.concurrent.TimeUnit

class ServerError {
    /**
     * Zero means no stamp, and sessionId then treats the idle time as zero.
     */
    private var lastTouchTime: Long = 0

    private var currentSessionId: String? = null

    private val sessionTimeout = TimeUnit.MINUTES.toMillis(30L)


    fun touch() {
        lastTouchTime = RenewSSOTokenResponse.getCurrentServerTime()
    }

    fun sessionId(): String? {
        // Example: touched at T and read at T+31 min gives 31 min ≥ 30, so the id is cleared and
        // null is returned. Further reads stay null until touch or reset lets a new UUID be made.
        val timeout = if (lastTouchTime > 0) RenewSSOTokenResponse.getCurrentServerTime() - lastTouchTime else 0L
        if (timeout >= sessionTimeout) {
            currentSessionId = null
        } else if (currentSessionId == null) {
            currentSessionId = UUID.randomUUID().toString()
        }
        return currentSessionId
    }

    fun reset() {
        lastTouchTime = 0L
    }

    companion object {
        /**
         * Instantiates the class resolved at runtime with [e] and [type], rethrowing the cause of any failure.
         */
        @JvmStatic
        fun create(e: ParseError?, type: `Request$ResourceLocationType`?): valueOf {
            try {
                val args = arrayOfNulls<Any>(2)
                args[1] = type
                args[0] = e
                return (ClassResolver.resolve(
                        43 - KeyEvent.normalizeMetaState(0),
                        -16777183 - Color.rgb(0, 0, 0),
                        (61305 - View.resolveSize(0, 0)).toChar()
                ) as Class<*>)
                        .getDeclaredConstructor(
                                ParseError::class.java, `Request$ResourceLocationType`::class.java
                        )
                        .newInstance(*args) as valueOf
            } catch (t: Throwable) {
                // Reflection wraps a constructor's exception in InvocationTargetException, so
                // throwing its cause hands callers the exception the constructor itself threw.
                throw t.cause ?: t
            }
        }
    }
}
