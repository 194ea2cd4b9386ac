/*
 * Builds a NetflixPlatformImpl from a fixed, ordered list of Agent components, each constructed
 * with the client context and a feature-name list held in a private field. Every call creates new
 * components, adds them in a set order with one resolved by reflection, and hands the platform a
 * copied list.
 */
package com.netflix.mediaclient.service

import android.content.Context
import android.graphics.Color
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.lookup.ClassLookup
import com.netflix.mediaclient.net.NfAppState
import com.netflix.mediaclient.net.NetworkManager
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgentImpl
import com.netflix.mediaclient.service.deviceauth.crypto.CryptoErrorManagerImpl
import com.netflix.mediaclient.service.deviceauth.store.DeviceAuthStore
import com.netflix.mediaclient.service.logging.LoggingManager
import com.netflix.mediaclient.service.logging.LoggingManagerFactory
import com.netflix.mediaclient.service.logging.NetflixLoggingManagerPlatformInjectable
import com.netflix.mediaclient.service.msl.MslAgentImpl
import com.netflix.mediaclient.service.network.NetworkAgentImpl
import com.netflix.mediaclient.service.subscriber.NetflixSubscriberManagerPlatformInjectable
import com.netflix.mediaclient.service.user.FeatureManager
import com.netflix.mediaclient.service.user.UserAgentImpl
import com.netflix.nfgsdk.internal.PlatformClientContext

/**
 * Creates the [NetflixPlatformImpl] together with its service components.
 */
object NetflixPlatformFactory {
    private const val TAG = "nf_NetflixPlatformFactory"

    /**
     * Synchronized locks on this object, so concurrent callers build platforms one at a time;
     * nothing is cached, so each call returns a new platform with new components.
     */
    @Synchronized
    fun createNetflixPlatform(clientContext: PlatformClientContext): NetflixPlatformImpl {
        Log.d(TAG, "NetflixPlatformFactory::createNetflixPlatform...")

        // The order of the add calls below is the order the platform receives its components, so
        // moving one changes that order.
        val platformArrayList = ArrayList<Agent>()
        // Only the logging manager and NfAppState are built from the application context; the
        // components themselves get the client context.
        val applicationContext: Context = clientContext.applicationContext

        val loggingManager: LoggingManager = LoggingManagerFactory.create(applicationContext)

        platformArrayList.add(
            NetflixLoggingManagerPlatformInjectable(
                clientContext,
                loggingManager,
                loggingFeatures
            )
        )
        val appState = NfAppState(applicationContext)
        platformArrayList.add(
            NetworkAgentImpl(
                clientContext, networkFeatures, NetworkManager(appState)
            )
        )
        // The DeviceAuthStore instance goes to the MSL agent.
        val deviceAuthStore = DeviceAuthStore()
        platformArrayList.add(DeviceAuthAgentImpl(clientContext, deviceAuthFeatures, CryptoErrorManagerImpl()))

        platformArrayList.add(NetflixSubscriberManagerPlatformInjectable(clientContext, subscriberFeatures))
        platformArrayList.add(NetflixFeedbackManagerPlatformInjectable(clientContext, feedbackFeatures))
        // Receives the DeviceAuthStore created above; no other component in this list is given it.
        platformArrayList.add(MslAgentImpl(clientContext, deviceAuthStore, mslFeatures))
        // The ConfigurationAgent the user agent asks (shared logout, SSO).
        platformArrayList.add(SdkConfigAgent(clientContext, configFeatures))

        platformArrayList.add(UserAgentImpl(clientContext, userAgentFeatures))

        // This component's class is resolved at runtime and created through its
        // (PlatformClientContext, List) constructor; a failure's cause is rethrown when present.
        val reflectedAgent = try {
            (ClassLookup.find(
                (KeyEvent.getMaxKeyCode() shr 16) + 263,
                42 - (ViewConfiguration.getPressedStateDuration() shr 16),
                (Color.rgb(0, 0, 0) + 16841829).toChar()
            ) as Class<*>)
                .getDeclaredConstructor(PlatformClientContext::class.java, List::class.java)
                .newInstance(clientContext, reflectedAgentFeatures)
        } catch (e: Throwable) {
            // Reflection wraps an exception thrown inside the constructor in
            // InvocationTargetException, so unwrapping the cause lets callers see the
            // constructor's own exception type.
            throw e.cause ?: e
        }
        // The cast sits outside the try, so a resolved class that is not an Agent fails with a
        // ClassCastException that is not unwrapped.
        platformArrayList.add(reflectedAgent as Agent)

        platformArrayList.add(FeatureManager(clientContext, featureFeatures))

        // toList copies the builder list into a new List before it reaches the platform.
        return NetflixPlatformImpl(clientContext, platformArrayList.toList(), emptyList())
    }

    /**
     * Feature-name lists passed to each component's constructor; as object properties they are
     * initialized on first access to the object, so they are set before createNetflixPlatform can
     * read them.
     */
    private val networkFeatures: List<String> = emptyList()
    private val deviceAuthFeatures: List<String> = listOf("network")
    private val mslFeatures: List<String> = listOf("deviceAuth")
    private val configFeatures: List<String> = listOf("msl")
    /**
     * Used only for the reflectively created component, as the List argument of its constructor.
     */
    private val reflectedAgentFeatures: List<String> = listOf("msl", "user")
    private val featureFeatures: List<String> = listOf("user")
    private val userAgentFeatures: List<String> = listOf("msl")
    private val loggingFeatures: List<String> = emptyList()
    private val subscriberFeatures: List<String> = listOf("user")
    private val feedbackFeatures: List<String> = listOf("user")
}
