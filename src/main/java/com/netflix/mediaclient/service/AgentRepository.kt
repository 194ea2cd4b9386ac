package com.netflix.mediaclient.service

import android.os.HandlerThread
import com.netflix.mediaclient.android.app.AppLifecycle
import com.netflix.mediaclient.service.deviceauth.crypto.CryptoProvider
import com.netflix.nfgsdk.lifecycle.LifecycleCallbacks
import com.netflix.nfgsdk.internal.storage.NgpStoreApi

/** What an agent sees of the other agents. */
interface AgentRepository {
    fun <T : Agent> findAgent(agentClazz: Class<T>): T?

    fun <T : Agent> getAgent(agentClazz: Class<T>): T? = findAgent(agentClazz)

    fun getAgentByName(agentName: String): Agent?

    fun <T : Agent> addListener(clazz: Class<T>, listener: AgentReadyListener<in T>)

    /** The shared NGP store (device id, SSO token, logout), under both names its callers use. */
    val ngpStoreApi: NgpStoreApi

    val ngpStore: NgpStoreApi
        get() = ngpStoreApi

    /** The DRM-backed crypto the device-auth agent registers; null when the platform was given none. */
    fun getCryptoProvider(): CryptoProvider?

    /** The agents' configuration of the given class (its defaults unless set otherwise). */
    fun <T : Any> getConfig(clazz: Class<T>): T

    /** The app's activity lifecycle as the agents see it; null where the repository tracks none. */
    fun getLifecycleCallbacks(): LifecycleCallbacks? = null

    fun getAppLifecycle(): AppLifecycle? = null

    /** The agents' background thread, where the repository keeps one. */
    val handlerThread: HandlerThread?
        get() = null
}
