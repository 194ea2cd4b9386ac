package com.netflix.mediaclient.service.request

import com.netflix.mediaclient.servicemgr.NetflixDataRequest

/**
 * Puts data requests (MSL or direct HTTPS) on the network agent's queue. False when the request is
 * not queued (held until the MSL agent is ready, or dropped). Callers use both names.
 */
interface DataRequestSender {
    fun addDataRequest(request: NetflixDataRequest?): Boolean

    fun addRequest(request: NetflixDataRequest?): Boolean = addDataRequest(request)
}
