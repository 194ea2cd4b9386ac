package com.netflix.mediaclient.net

import com.android.volley.Cache
import com.android.volley.Network
import com.android.volley.RequestQueue
import com.netflix.mediaclient.Log
import java.net.HttpURLConnection
import java.net.URL

/**
 * Makes the network agent's Volley queues (four network threads each) and opens the HTTP connections of the
 * direct requests.
 */
class NetworkManager(val appState: NfAppState) : ConnectionOpener {
    fun createRequestQueue(cache: Cache, network: Network, name: String): RequestQueue {
        Log.d("nf_network_manager", "Creating request queue $name")
        return RequestQueue(cache, network, THREAD_POOL_SIZE)
    }

    override fun open(url: URL): HttpURLConnection = url.openConnection() as HttpURLConnection

    private companion object {
        const val THREAD_POOL_SIZE = 4
    }
}
