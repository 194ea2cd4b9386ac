package com.netflix.nfgsdk.internal

import android.content.Context
import android.os.Looper
import com.netflix.mediaclient.service.AgentRegistry
import com.netflix.mediaclient.service.InitCallback
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.ui.ScreensBackend
import java.util.concurrent.atomic.AtomicReference
import org.robolectric.Shadows.shadowOf

/**
 * The SDK core as the cloud-save, stats and leaderboard components take it, over the screens' network path
 * ([ScreensBackend]: the GraphQL repository, Apollo, the MSL engine, Volley and HTTP to the stand-in backend). Built
 * below the hidden lookups that stop the SDK's own start (GameAppContext's unique id and label): the NetflixSdkImpl and
 * GameAppContext here carry only the application context and a platform that reports a user agent; the user agent
 * answers its current profile ([profile], switchable) and GraphQL client, whose requests go out as that profile when
 * they name none, the way the signed-in user's tokens do.
 */
class StandInSdk(private val context: Context) {
    /** The network path, for what the platform's agents hand out. */
    val net = ScreensBackend(context)
    var profile: String? by net::profile
    val sdk: NetflixSdkImpl

    init {
        val userAgent = net.userAgent { if (it == "isInitialized") true else null }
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
        post(null, "NgpLogin", """{"credentials":{"userLoginId":"other@test.example","password":"secret-2","countryCode":"US"}}""")
    }

    fun stop() = net.stop()

    /** A plain request to the backend, for what another player does. */
    fun post(profileGuid: String?, operation: String, variables: String): String = net.post(profileGuid, operation, variables)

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

    companion object {
        /** An instance built without its constructor (whose first step is a hidden lookup); its fields are set by [set]. */
        fun <T> bare(type: Class<T>): T {
            val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
            return type.cast(unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, type))
        }

        /** Sets a private field of [target], or a static one when [target] is a class. */
        fun set(target: Any, name: String, value: Any?) {
            val type = target as? Class<*> ?: target.javaClass
            type.getDeclaredField(name).apply { isAccessible = true }.set(if (target is Class<*>) null else target, value)
        }
    }
}
