/*
 * Supplies the NGP login configuration by answering from an in-memory copy or a JSON copy in
 * preferences when one exists, and otherwise queuing the caller until a network request finishes.
 * fetchLoginConfig starts a LoginConfigurationRequest only when pendingRequest is null, and that
 * request's callbacks clear it, so at most one request is in flight at a time. Results are
 * delivered by draining the queued callbacks under lock and posting them to the main thread. A
 * successful response replaces both the memory copy and the preferences copy.
 */
package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.login.LoginConfigurationRequest as NgpLoginConfigRequest
import com.netflix.nfgsdk.internal.graphql.repository.GraphQLRepository
import com.netflix.mediaclient.util.GsonUtils
import com.netflix.mediaclient.util.MainThreadUtils
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery

/**
 * Loads the NGP login configuration and keeps it in memory and in preferences.
 */
class NgpLoginConfigManager {
    /**
     * These callers are waiting for the next network result. Only callers that found no cached
     * config are added here, and the list is emptied each time a request completes.
     */
    private val callbacks: MutableList<UserAgent.NgpLoginConfigCallback>
    private var cachedLoginConfig: NgpLoginConfigurationQuery.Data? = null
    private val context: Context
    private val lock: Any
    private val graphQLRepository: GraphQLRepository
    private var pendingRequest: NgpLoginConfigRequest? = null
    /**
     * Starts true, so the first cache hit triggers one background refresh. It is then set to false
     * and never reset.
     */
    private var shouldUpdateCache: Boolean
    private val tag: String

    constructor(context: Context, graphQLRepository: GraphQLRepository) {
        this.context = context
        this.graphQLRepository = graphQLRepository
        this.shouldUpdateCache = true
        this.lock = Any()
        this.tag = "nf_loginConfig"
        this.callbacks = ArrayList()
    }

    private fun drainCallbacks(): MutableList<UserAgent.NgpLoginConfigCallback> {
        val list = ArrayList<UserAgent.NgpLoginConfigCallback>()
        // Copying and clearing under a single lock means each queued callback is handed to exactly
        // one notification.
        synchronized(lock) {
            list.addAll(callbacks)
            callbacks.clear()
        }
        return list
    }

    fun refreshLoginConfig() {
        fetchLoginConfig()
    }

    fun getLoginConfig(ngpLoginConfigCallback: UserAgent.NgpLoginConfigCallback) {
        val data = getLoginConfigFromMemoryOrPrefs()
        if (data != null) {
            Log.d(tag, "getLoginConfig response found in cache.")
            // A cache hit is answered directly on the calling thread, unlike network results,
            // which are posted to the main handler.
            ngpLoginConfigCallback.onLoginConfigSuccess(data)
            // The cached config is refreshed from the network only once per instance.
            if (shouldUpdateCache) {
                Log.d(tag, "getLoginConfig updating cache from network.")
                shouldUpdateCache = false
                // This caller is not queued for this refresh. The refresh only rewrites the cache
                // and notifies callers queued by the no-cache path.
                fetchLoginConfig()
            }
            return
        }
        // With no cache, the caller is queued before the fetch, so it is served by whichever
        // request completes next, including one that is already pending.
        synchronized(lock) {
            callbacks.add(ngpLoginConfigCallback)
        }
        fetchLoginConfig()
    }

    private fun fetchLoginConfig() {
        synchronized(lock) {
            // A call made while a request is pending only logs. Callbacks already queued are
            // served by that pending request.
            if (pendingRequest == null) {
                val request = NgpLoginConfigRequest(context, graphQLRepository, object : NgpLoginConfigRequest.LoginCallback {
                    override fun onConfigLoaded(response: NgpLoginConfigurationQuery.Data) {
                        // Clearing the in-flight marker before notifying lets later calls start a
                        // fresh request.
                        setPendingRequest(null)
                        saveLoginConfig(response)
                        notifySuccess(response)
                    }

                    override fun onError(res: Status) {
                        setPendingRequest(null)
                        // On error, a cached copy is still reported as success, so queued callers
                        // see a failure only when neither memory nor preferences hold a config.
                        val data = getLoginConfigFromMemoryOrPrefs()
                        if (data == null) {
                            notifyError(res)
                        } else {
                            Log.d(tag, "using cached response from prefs")
                            notifySuccess(data)
                        }
                    }
                })
                pendingRequest = request
                request.loadConfiguration()
                return
            }
            Log.d(tag, "request is already pending.")
        }
    }

    fun setPendingRequest(request: NgpLoginConfigRequest?) {
        pendingRequest = request
    }

    private fun notifyError(status: Status) {
        Log.d(tag, "notifyError $status")
        val list = drainCallbacks()
        MainThreadUtils.MAIN_HANDLER.post {
            for (callback in list) {
                callback.onLoginConfigFail(status)
            }
        }
    }

    private fun parseCachedLoginConfig(str: String): NgpLoginConfigurationQuery.Data? {
        return try {
            GsonUtils.getGson().fromJson(str, NgpLoginConfigurationQuery.Data::class.java)
        } catch (th: Throwable) {
            Log.e(tag, "Failed to parse login config from persisted response")
            null
        }
    }

    private fun saveLoginConfig(data: NgpLoginConfigurationQuery.Data) {
        // Memory is updated first, and then the preference key that
        // getLoginConfigFromMemoryOrPrefs reads back.
        cachedLoginConfig = data
        val json = GsonUtils.getGson().toJson(data)
        PreferenceUtils.putStringPref(context, "ngp_login_config", json)
    }

    private fun getLoginConfigFromMemoryOrPrefs(): NgpLoginConfigurationQuery.Data? {
        // Memory takes precedence over preferences. A preferences hit is parsed once and then kept
        // in memory.
        if (cachedLoginConfig != null) {
            Log.d(tag, "using from memory.")
            return cachedLoginConfig
        }
        val str = PreferenceUtils.getStringPref(context, "ngp_login_config", null)
        if (str != null) {
            cachedLoginConfig = parseCachedLoginConfig(str)
            return cachedLoginConfig
        }
        return null
    }

    private fun notifySuccess(data: NgpLoginConfigurationQuery.Data) {
        val countries = data.countries
        // When countries is null, the log shows null as the count.
        Log.d(tag, "notifySuccess " + data.ngpLoginConfiguration + " countryCount=" + countries?.size)
        val list = drainCallbacks()
        MainThreadUtils.MAIN_HANDLER.post {
            for (callback in list) {
                callback.onLoginConfigSuccess(data)
            }
        }
    }
}
