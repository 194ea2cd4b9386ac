/*
 * Base activity for SDK screens that adds UI-visibility counting and debounced network-change
 * notification. onCreate obtains the VisibilityCounterViewModel, whose creation bumps
 * UiVisibilityManager's counter. It also registers a callback for internet-capable Wi-Fi or
 * cellular networks. Each availability or loss event re-posts one shared runnable on HandlerUtil's
 * handler. The runnable calls the onNetworkChange hook unless DeviceAuthStatus reports
 * suppression. onDestroy unregisters the callback and cancels any pending runnable.
 */
package com.netflix.mediaclient.ui

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.netflix.mediaclient.service.deviceauth.status.DeviceAuthStatus
import com.netflix.mediaclient.util.HandlerUtil

abstract class SdkBaseActivity : NetflixActivity() {
    private lateinit var networkCallback: ConnectivityManager.NetworkCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Create the ViewModel when the activity is created and attach the increment counter
        ViewModelProvider(this).get(VisibilityCounterViewModel::class.java)

        // add network callback for activity
        networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                handleNetworkChanged()
            }

            override fun onLost(network: Network) {
                handleNetworkChanged()
            }
        }
        // Listing both transports lets networks with either Wi-Fi or cellular match, provided they
        // have internet capability.
        val networkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build()
        val connectivityManager: ConnectivityManager =
            getSystemService(ConnectivityManager::class.java) as ConnectivityManager
        connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
    }

    /**
     * The suppression check runs when the delay expires, not when the network event arrives.
     */
    val networkRunnable = Runnable {
        if (!DeviceAuthStatus.isSuppressed(this)) {
            onNetworkChange()
        }
    }

    // Debounces network changes so that onNetworkChange runs once they settle
    private fun handleNetworkChanged() {
        val handler = HandlerUtil.handler
        handler.removeCallbacks(networkRunnable)
        // For example, a loss at 0 ms followed by availability at 300 ms cancels the first post,
        // so onNetworkChange runs once at 1300 ms.
        handler.postDelayed(networkRunnable, 1000L)
    }

    override fun onDestroy() {
        // remove network callback on activity onDestroy
        val connectivityManager: ConnectivityManager =
            getSystemService(ConnectivityManager::class.java) as ConnectivityManager
        connectivityManager.unregisterNetworkCallback(networkCallback)
        // Cancelling the pending runnable stops a queued network change from calling
        // onNetworkChange after the activity is destroyed.
        HandlerUtil.handler.removeCallbacks(networkRunnable)
        super.onDestroy()
    }

    /**
     * Subclasses override this hook to react to settled network changes; it does nothing by
     * default.
     */
    open fun onNetworkChange() {}

    companion object {
        const val TAG = "SdkBaseActivity"
    }
}
