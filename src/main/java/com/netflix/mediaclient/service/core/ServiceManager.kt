package com.netflix.mediaclient.service.core

import com.netflix.mediaclient.net.NetworkClient
import com.netflix.mediaclient.service.webclient.EndpointRegistry
import com.netflix.nfgsdk.internal.PlatformClientContext

/** What the MSL side sees of the platform: its endpoints, its HTTP client and its context. */
interface ServiceManager {
    fun getEndpoints(): EndpointRegistry

    fun getNetworkClient(): NetworkClient

    fun getAgentContext(): PlatformClientContext
}
