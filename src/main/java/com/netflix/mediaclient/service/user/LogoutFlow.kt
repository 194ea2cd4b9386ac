package com.netflix.mediaclient.service.user

import android.content.Context
import android.os.Handler
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.User
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.storage.NgpStoreApi

/**
 * The user agent's answers around login and logout: the login result posted to the caller, and the shared-logout
 * check (another NGP app signed out after this one last logged in).
 */
object LogoutFlow {
    @JvmStatic
    fun notifyLoginComplete(handler: Handler, status: Status, user: User?, callback: UserAgentCallback?) {
        handler.post { callback?.onLoginComplete(status, user?.userGuid, user?.profileName) }
    }

    /** True when the blob records a sign-out later than this package's last login (pref_ngp_logout_serviced_time). */
    @JvmStatic
    fun shouldLogout(context: Context, logoutStore: NgpStoreApi.LogoutStoreBlob?): Boolean {
        if (logoutStore == null) return false
        return logoutStore.sharedSignOutTime > PreferenceUtils.getLong(context, "pref_ngp_logout_serviced_time", 0L)
    }

    @JvmStatic
    fun notifySharedLogoutCheckDone(handler: Handler, logout: Boolean, callback: UserAgent.SharedLogoutCheckCallback) {
        handler.post { callback.onSharedLogoutCheckDone(logout) }
    }
}
