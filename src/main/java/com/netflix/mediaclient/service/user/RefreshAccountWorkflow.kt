/*
 * Refreshes the user's profile list in the background and reports the outcome. Each call builds a
 * request from the repository and the supported-language resource array, then launches a coroutine
 * on a new IO-dispatcher scope. On success the profiles go to the user manager; on failure the
 * manager is told instead. The optional callback then runs on the main dispatcher with the account
 * data and status.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent.RefreshAccountCallback
import com.netflix.mediaclient.service.user.request.ProfileSwitchRequest.RefreshAccountRequest
import com.netflix.mediaclient.service.webclient.model.leafs.AccountData
import com.netflix.nfgsdk.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class RefreshAccountWorkflow(private val userAgent: UserAgentImpl) {

    /**
     * notifyUser is used only in the failure branch, where it is passed to onProfileRefreshFailed;
     * a null callback still lets the user manager be updated.
     */
    fun refreshProfileList(callback: RefreshAccountCallback?, notifyUser: Boolean) {
        val context = userAgent.appContext.applicationContext
        val hostingAppPackageName = userAgent.userManager.packageName
        Log.d("nf_userAgent_FlowRefreshProfiles", "$hostingAppPackageName refreshProfileList:: initialize user agent on response")
        val supportedLanguageArray = context.resources.getStringArray(R.array.nf_game_supported_languages)
        val supportedLanguageList = supportedLanguageArray.toList()

        val getAgentLogin = RefreshAccountRequest(userAgent.graphQLRepository(), supportedLanguageList)
        val scope = CoroutineScope(Dispatchers.IO)
        var locationData: AccountData? = null
        // Starts as OK and is replaced only in the failure branch, so a successful refresh reports
        // OK.
        var locationStatus = StatusCode.OK
        // Fetch in the background, then report the result on the main dispatcher
        scope.launch {
            val response = getAgentLogin.refreshAccount()
            if (response.statusCode == StatusCode.OK) {
                Log.d("nf_userAgent_FlowRefreshProfiles", "Account data fetched for profile list refresh: ${response.accountData}")
                // An OK status is trusted to carry account data; a null here would throw before
                // the callback is reached.
                userAgent.userManager.onUserProfilesUpdated(response.accountData!!.userProfiles)
                Log.i("nf_userAgent_FlowRefreshProfiles", "%s Profile list refreshed...", hostingAppPackageName)
            } else {
                locationStatus = response.statusCode
                Log.e("nf_userAgent_FlowRefreshProfiles", "%s Profile list refreshed failed...", hostingAppPackageName)
                userAgent.userManager.onProfileRefreshFailed(notifyUser)
            }
            // Runs after either branch, so the callback fires once for both success and failure.
            withContext(Dispatchers.Main) {
                locationData = response.accountData
                callback?.onRefreshResult(locationData, NetflixStatus(locationStatus))
            }
        }
    }

    companion object {}
}
