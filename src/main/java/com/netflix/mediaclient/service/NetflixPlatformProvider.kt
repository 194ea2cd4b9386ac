package com.netflix.mediaclient.service

import com.netflix.nfgsdk.internal.PlatformClientContext

object NetflixPlatformProvider {
    /**
     * Stays null until createNetflixPlatform runs. Each call replaces the previous instance.
     */
    private var platformImpl: NetflixPlatformImpl? = null

    /**
     * Creates the platform and keeps a reference to it.
     */
    @Synchronized
    fun createNetflixPlatform(clientContext: PlatformClientContext): NetflixPlatform {
        // The screens (SdkAuthActivity) reach the context's SDK UI through this holder.
        PlatformClientContextProvider.setPlatformClientContext(clientContext)
        platformImpl = NetflixPlatformFactory.createNetflixPlatform(clientContext)
        return platformImpl as NetflixPlatform
    }

    fun getNetflixPlatform(): NetflixPlatformImpl? {
        return platformImpl
    }

    @Synchronized
    fun <T : Agent> registerAgentReadyListener(clazz: Class<T>, listener: AgentReadyListener<in T>) {
        // Before the platform exists, the listener fails at once and is not kept for later.
        if (platformImpl != null) {
            platformImpl!!.addAgentReadyListener(clazz, listener)
            return
        }
        // Failed, platform not created
        listener.onFailed()
    }
}
