/*
 * Exposes user login, profile selection, logout, profile listing and login-configuration lookup to
 * game code by handing each call to the UserAgent fetched in initialize. Each asynchronous call
 * wraps the caller's GameUserManager.Callback in an adapter that forwards only the matching result
 * method. Login and logout also tell the UserSessionObserver singleton that the user changed
 * before the caller hears the result. initialize must run before any other method, because every
 * method reads the lateinit userAgent.
 */
package com.netflix.mediaclient.service.user

import android.graphics.ImageFormat
import android.os.Process
import android.text.TextUtils
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.StandardStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.codec.StringCodec
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.BaseAgent
import com.netflix.mediaclient.service.session.UserSessionObserver
import com.netflix.mediaclient.service.webclient.model.leafs.AccountData
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery

class GameUserManagerImpl(platformClientContext: PlatformClientContext, list: List<String>) :
    BaseAgent(platformClientContext, list), GameUserManager {
    /**
     * Set only in initialize; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var userAgent: UserAgent
    private val tag = "gameUserManager"

    override fun loginUser(loginParams: LoginParams, callback: GameUserManager.Callback) {
        userAgent.loginUser(loginParams, object : SimpleUserAgentCallback() {
            override fun onLoginComplete(status: Status, str: String?, str2: String?) {
                // This runs before the caller's callback, so the session observer sees the user
                // change before game code does.
                UserSessionObserver.Companion.getInstance().onUserChanged(this@GameUserManagerImpl.getAppContext())
                callback.onLoginComplete(status, str, str2)
            }
        })
    }

    override fun selectProfile(profileGuid: String, pin: String?, callback: GameUserManager.Callback?) {
        Log.w("nf_gameUserMgr", "selectProfile sending saveGameStateRequest %s", profileGuid)
        userAgent.selectProfile(profileGuid, pin, object : SimpleUserAgentCallback() {
            override fun onProfileChangeComplete(status: Status, str3: String?, str4: String?, str5: String?) {
                // A null callback is allowed, and the result is then dropped.
                callback?.onProfileChangeComplete(status, str3, str4, str5)
            }
        })
    }

    override fun getNgpLoginConfiguration(callback: GameUserManager.Callback?) {
        userAgent.getNgpLoginConfiguration(object : UserAgent.NgpLoginConfigCallback {
            override fun onLoginConfigFail(status: Status) {
                // A failure carries no data, so the caller gets the failing status with null.
                callback?.onLoginConfigResponse(status, null)
            }

            override fun onLoginConfigSuccess(data: NgpLoginConfigurationQuery.Data) {
                // The agent's success callback carries no status, so success is always reported as
                // StandardStatus.OK.
                callback?.onLoginConfigResponse(StandardStatus.OK, data)
            }
        })
    }

    override fun logoutUser(callback: GameUserManager.Callback?) {
        Log.d("nf_gameUserMgr", "forceLogoutUser sending saveGameStateRequest")
        userAgent.logoutUser(object : SimpleUserAgentCallback() {
            override fun onLogoutComplete(status: Status, str: String?) {
                UserSessionObserver.Companion.getInstance().onUserChanged(this@GameUserManagerImpl.getAppContext())
                callback?.onLogoutComplete(status, str)
            }
        })
    }

    override fun getAllProfiles(): Array<UserProfile>? {
        return userAgent.getAllProfiles()
    }

    override fun initialize() {
        // The !! turns a missing UserAgent into a NullPointerException, so initCompleted is never
        // reached in that case.
        userAgent = getAgentRepository().getAgent(UserAgent::class.java)!!
        getAgentRepository().getAgent(
            StringCodec.decode(
                263 - (Process.myPid() shr 22),
                TextUtils.lastIndexOf("", '0', 0) + 43,
                (64612 - ImageFormat.getBitsPerPixel(0)).toChar()
            ) as Class<Agent>
        )
        // Success is reported without checking anything beyond both agent lookups having returned.
        initCompleted(StandardStatus.OK)
    }

    override fun getCurrentProfile(): UserProfile? {
        return userAgent.getCurrentProfile()
    }

    override fun refreshProfiles(callback: GameUserManager.Callback?) {
        Log.d("nf_gameUserMgr", "refreshProfiles")
        userAgent.refreshProfiles(object : UserAgent.RefreshAccountCallback {
            override fun onRefreshResult(accountData: AccountData?, status: Status) {
                // The refreshed AccountData is dropped here, so callers learn only the status and
                // must call getAllProfiles or getCurrentProfile to see the new data.
                callback?.onRefreshProfilesComplete(status)
            }
        })
    }

    override fun getTag(): String {
        return tag
    }
}
