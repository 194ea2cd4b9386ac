/*
 * Acts as the user agent: it loads the stored user at start-up, signs users in by password or SSO
 * token, switches profiles and signs them out, telling registered listeners of each change. attach
 * must run before initialize, because attach builds userManager, which initialize loads from
 * storage and hands to UserDataLoader; the loader reports back through onInitialized with this
 * agent as its listener. Every logout path (user, MSL, shared, NGP access) passes
 * checkLogoutAllowed, which claims the logoutInProgress flag, then starts LogoutCoolDown, sends a
 * LogoutRequest and ends in doLogout, which clears user, MSL and offline-token state. Starting a
 * password login or the SSO flow resets both logout flags and stamps the logout-serviced
 * preference time.
 */
package com.netflix.mediaclient.service.user

import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.SignedOut
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.AgentRepository
import com.netflix.mediaclient.service.BaseAgent
import com.netflix.mediaclient.service.LogoutCoolDown
import com.netflix.mediaclient.service.config.ConfigurationAgent
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.logging.LoggingAgent
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.service.user.loader.UserDataLoadListener
import com.netflix.mediaclient.service.user.loader.UserDataLoader
import com.netflix.mediaclient.service.user.request.LogoutRequest
import com.netflix.mediaclient.service.ServiceProvider
import com.netflix.mediaclient.service.network.NetworkAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.impl.GraphQLRepositoryImpl
import com.netflix.nfgsdk.internal.graphql.repository.GraphQLRepository
import com.netflix.mediaclient.ui.game.GamesMenuPopupWindow
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.mediaclient.util.NetworkUtils
import com.netflix.mediaclient.util.StringUtils
import com.netflix.mediaclient.util.ThreadUtils
import com.netflix.msl.client.j.AuthFailureError
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.offline.OfflineTokenAgent
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * clientContext is asserted non-null with !!, so a null context throws NullPointerException at
 * construction. As a UserDataLoadListener, this agent receives UserDataLoader's result in
 * onInitialized.
 */
internal class UserAgentImpl(clientContext: PlatformClientContext?, dependencies: List<String>) : BaseAgent(clientContext!!, dependencies), UserAgent, UserDataLoadListener {

    /**
     * Backed by ConcurrentHashMap.newKeySet, so listeners can be added or removed from any thread;
     * adding the same listener twice keeps one entry.
     */
    val userStatusListeners: MutableSet<UserStatusListener> = ConcurrentHashMap.newKeySet()

    /**
     * Claimed by checkLogoutAllowed through getAndSet, so only the first of several logout
     * requests goes ahead. It is cleared when the backend logout answers, during MSL logout, and
     * whenever a password login or SSO flow starts.
     */
    private val logoutInProgress = AtomicBoolean(false)

    /**
     * Holds the loaded user, profiles, user state and MSL registry. Its setter is private and it
     * is assigned in attach, so reading it before attach throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userManager: ExtLogger
        private set

    /**
     * Assigned in initialize; the logout paths use it to delete the SSO token.
     */
    lateinit var sSOTokenManager: SsoTokenManager
        private set

    /**
     * Built in initialize; the !! in onInitialized and getNgpLoginConfiguration rely on initialize
     * having run.
     */
    private var ngpRequest: NgpLoginConfigManager? = null

    /**
     * One-shot flag: setDeleteUserData sets it and oneTimeDeleteUserData consumes it.
     */
    private var deleteUserData = false

    /** Whether the last login was to another account than the one before it (pref_last_primary_guid). */
    var accountSwitched = false

    /**
     * Each agent is resolved lazily on first use, after attach has set agentRepository; !! throws
     * if the repository has no such agent.
     */
    private val loggingAgent: LoggingAgent by lazy { agentRepository.getAgent(LoggingAgent::class.java)!! }
    private val mslAgent: MslAgent by lazy { agentRepository.getAgent(MslAgent::class.java)!! }
    private val deviceAuthAgent: DeviceAuthAgent by lazy { agentRepository.getAgent(DeviceAuthAgent::class.java)!! }

    override fun getName() = "user"

    /**
     * Order matters: the SSO manager is built and userManager loaded first, then ngpRequest over a
     * fresh GraphQL repository. The loader runs last because its completion reaches onInitialized,
     * which reads the current profile and uses ngpRequest.
     */
    override fun initialize() {
        sSOTokenManager = SsoTokenManager(appContext, agentRepository)
        userManager.loadFromStorage()
        ngpRequest = NgpLoginConfigManager(appContext, graphQLRepository())
        UserDataLoader.create(agentRepository, userManager).load(this)
    }

    override fun getAgentRepository(): AgentRepository {
        return super.getAgentRepository()
    }

    /**
     * initCompleted reports the status to the base agent. The NGP login config is fetched again
     * only when MSL holds no credentials for the current profile guid.
     */
    override fun onInitialized(status: Status) {
        Log.d("nf_userAgent", "Initialization was success: " + status.isSuccess())
        initCompleted(status)
        if (!mslAgent.hasProfile(currentProfileGuid)) {
            // MSL store does not know about the current profile.
            ngpRequest!!.refreshLoginConfig()
        }
    }

    /**
     * userManager is built here, not in initialize, because initialize and onInitialized use it.
     * attach must run first. ngpRequest is built in initialize, once the network agent's GraphQL
     * client is there.
     */
    override fun attach(agentRepository: AgentRepository) {
        super.attach(agentRepository)
        // The ServiceProvider looks up agents by name and reaches the NGP store through the
        // repository passed to attach.
        userManager = ExtLogger(platformContext, handler, object : ServiceProvider {
            override fun getService(name: String) = agentRepository.getAgentByName(name)
            override fun getNgpStoreApi() = agentRepository.ngpStoreApi
        })
    }

    override fun addListener(listener: UserStatusListener) {
        userStatusListeners.add(listener)
    }

    override fun removeListener(listener: UserStatusListener) {
        userStatusListeners.remove(listener)
    }

    override fun loginUser(loginParams: LoginParams, callback: UserAgentCallback) {
        Log.d("nf_userAgent", "loginUser activateAccByEmailPassword")
        val context = appContext
        // Stamps the logout-serviced time and clears the persisted logout flag and
        // logoutInProgress, so a later logout can pass checkLogoutAllowed again.
        PreferenceUtils.putLong(context, "pref_ngp_logout_serviced_time", System.currentTimeMillis())
        PreferenceUtils.resetLogoutFlag(context)
        logoutInProgress.set(false)
        PasswordLoginFlow(handler, this, mslAgent).login(loginParams, PasswordLoginFlow.PasswordLoginCallback { status ->
            Log.d("nf_userAgent", "onPasswordLoginComplete status=$status")
            // The caller's callback gets the result for every status; listeners hear of the login
            // only when it succeeded and userManager holds a current user.
            LogoutFlow.notifyLoginComplete(handler, status, userManager.currentUser, callback)

            if (status.isSuccess()) {
                if (userManager.currentUser != null) {
                    UserStatusNotifier.notifyLogin(handler, userStatusListeners)
                }
            }
        })
    }

    /**
     * Copies the profile list into a new array and gives null when no profiles are loaded, so
     * callers must tell null apart from an empty array.
     */
    override fun getAllProfiles(): Array<UserProfile>? = if (userManager.profiles != null) userManager.profiles!!.toTypedArray() else null

    override fun getCurrentAppLanguage(): String {
            val curProfile = currentProfile
            // The profile's primary language is used only when a current profile exists and that
            // language is not empty; otherwise the value comes from AuthFailureError.ParseError.
            return if (curProfile != null && StringUtils.isNotEmpty(curProfile.primaryLanguage)) curProfile.primaryLanguage!! else AuthFailureError.ParseError(appContext).AuthFailureError().NoConnectionError()
        }

    override fun getCurrentProfile(): UserProfile? = userManager.currentProfile

    /**
     * Null when no profile is selected; otherwise the selected profile's guid.
     */
    override fun getCurrentProfileGuid(): String? = if (userManager.currentProfile == null) {
        null
    } else {
        currentProfile!!.profileGuid
    }

    override fun getMSLUserCredentialRegistry(): MSLUserCredentialRegistry = userManager.mslRegistry

    /**
     * An empty id gives null without asking MSL. Otherwise each call builds a new
     * ProfileCredentialRegistry, but only when the MSL store knows the profile; an id MSL has
     * never seen gives null.
     */
    override fun getMSLUserCredentialRegistry(profileId: String?): MSLUserCredentialRegistry? {
        if (StringUtils.isEmpty(profileId)) {
            return null
        }

        val mslStoreHasProfile = mslAgent.hasProfile(profileId)

        if (mslStoreHasProfile) {
            Log.v("CredentialsHelper", "MSL store know for profile %s", profileId)
            return ProfileCredentialRegistry(profileId)
        } else {
            Log.d("CredentialsHelper", "MSL store does not know for profile %s", profileId)
            return null
        }
    }

    /**
     * The !! needs initialize to have built ngpRequest first.
     */
    override fun getNgpLoginConfiguration(callback: UserAgent.NgpLoginConfigCallback) {
        ngpRequest!!.getLoginConfig(callback)
    }

    override fun getUserState(): UserAgent.UserState = userManager.userState

    /**
     * When configuration disables shared logout, the callback gets false at once; otherwise the
     * answer arrives asynchronously from the NGP logout store.
     */
    override fun performSharedLogoutCheck(callback: UserAgent.SharedLogoutCheckCallback) {
        if (agentRepository.getAgent(ConfigurationAgent::class.java)!!.isSharedLogoutDisabled()) {
            Log.i("nf_userAgent", "performSharedLogoutCheck:: disabled")
            callback.onSharedLogoutCheckDone(false)
        } else {
            agentRepository.ngpStore.readLogoutStore(object : NgpStoreApi.ReadCallback<NgpStoreApi.LogoutStoreBlob> {
                // A blob counts only if it exists and was written by another package; an entry
                // this app wrote itself is rejected.
                override fun isResponseValid(logoutStore: NgpStoreApi.LogoutStoreBlob?): Boolean {
                    return logoutStore != null && appContext.packageName != logoutStore.writer
                }
                override fun onNgpStoreReadDone(logoutStore: NgpStoreApi.LogoutStoreBlob?) {
                    // LogoutFlow.shouldLogout makes the decision, and LogoutFlow passes it to the
                    // callback through the handler.
                    val logoutNgp = LogoutFlow.shouldLogout(appContext, logoutStore)
                    if (!logoutNgp) Log.i("nf_userAgent", "${appContext.packageName} onNgpStoreReadDone logoutStore is null")
                    LogoutFlow.notifySharedLogoutCheckDone(handler, logoutNgp, callback)
                }
            })
        }
    }

    override fun isCurrentProfileActivated() = userManager.isProfileActivated

    /**
     * Any state other than NotSignedIn counts as logged in, including SignedInForceSelectProfile.
     */
    override fun isUserLoggedIn() = userManager.userState !== UserAgent.UserState.NotSignedIn

    /**
     * Empty tokens are ignored, as are calls with no current profile; otherwise the token is
     * stored on the profile and saved through userManager.
     */
    override fun onGamerAccessTokenRenewed(renewedGamerAccessToken: String?) {
        if (StringUtils.isNotEmpty(renewedGamerAccessToken)) {
            val currentProfile = currentProfile
            if (currentProfile != null) {
                Log.i("nf_userAgent", "onGamerAccessTokenRenewed updating gamerAccessToken")
                currentProfile.gamerAccessToken = renewedGamerAccessToken
                userManager.saveProfile(currentProfile)
            }
        }
    }

    override fun setPreferredLanguage(language: String?) {}

    @Synchronized
    override fun logoutUser(callback: UserAgentCallback?) {
        performLogout(UserAgent.LogoutReason.UserInitiated, callback)
    }

    override fun requestMslLogout() {
        // As in performLogout, the SSO token is deleted before checkLogoutAllowed, so it is
        // removed even when the logout is then refused.
        sSOTokenManager.deleteSsoToken("requestMslLogout")
        Log.d("nf_userAgent", "performMslLogout")

        // True means stop: checkLogoutAllowed has already logged the reason. The null callback
        // means nobody is told of a refusal.
        if (checkLogoutAllowed(null)) {
            return
        }

        val reason = UserAgent.LogoutReason.MSL
        LogoutCoolDown.start(reason.value)

        // Logout request is sent without waiting for its result
        LogoutRequest(graphQLRepository(), null).logout()
        Log.d("nf_userAgent", "Logout is required by backend, not waiting for logout response")

        // checkLogoutAllowed has just claimed the flag. It is released at once because local
        // cleanup follows synchronously, with no reply to wait for.
        logoutInProgress.set(false)
        doLogout(reason)
    }

    @Synchronized
    private fun performLogout(logoutReason: UserAgent.LogoutReason, callback: UserAgentCallback?) {
        Log.d("nf_userAgent", "logoutUser: logoutReason=$logoutReason")

        // SharedLogout keeps the SSO token; every other reason deletes it before the checks.
        if (logoutReason != UserAgent.LogoutReason.SharedLogout) {
            Log.d("nf_userAgent", packageName + " performClientLogout: deleteSsoToken")
            sSOTokenManager.deleteSsoToken("performClientLogout")
        }

        if (checkLogoutAllowed(callback)) {
            return
        }

        // The cool-down starts only after the checks pass, keyed by the reason's value.
        LogoutCoolDown.start(logoutReason.value)

        // Perform request and clear user data once it is done
        LogoutRequest(graphQLRepository(), object : LogoutRequest.LogoutListener {
            override fun onLogoutRequestDone(message: String?, res: Status) {
                // The flag is released and doLogout runs whether the backend accepted the logout
                // or not, and the callback always receives OK.
                logoutInProgress.set(false)

                if (res.isSuccess()) {
                    Log.d("nf_userAgent", "Logout was user initiated and it was successfully registered with backend, clear user data...")
                } else {
                    Log.e("nf_userAgent", "Logout was user initiated and it was NOT successfully registered with backend, clear user data...")
                }
                doLogout(logoutReason) // Need to clear user data anyway

                notifyLogoutComplete(CommonStatus.OK, null, callback)
            }
        }).logout()
    }

    /**
     * Returns true when the caller must stop, after answering the callback. If the agent is not
     * ready, it reports MSL_LOGOUT_USERAGENT_NOT_INITIALIZED and logs an identity ErrorOccurred;
     * if the user is already signed out or a logout is running, it reports OK. The getAndSet check
     * comes last, so the flag is claimed only once the other checks pass.
     */
    @Synchronized
    private fun checkLogoutAllowed(callback: UserAgentCallback?): Boolean {
        // Check if agent initialized. If it is not we can not continue.
        if (!isReady()) {
            Log.e("nf_userAgent", "Can't log user out because agent has not been initialized!")
            val status: Status = CommonStatus.MSL_LOGOUT_USERAGENT_NOT_INITIALIZED
            Logger.INSTANCE.logEvent(ErrorOccurred(
                            ErrorType.identity,
                            ErrorDetails(status.statusCode.value.toString(),
                                    status.statusCode.name,
                                    null, null, null))
            )
            notifyLogoutComplete(status, null, callback)
            return true
        }
        // If user is not logged in we can not log out
        if (!isUserLoggedIn) {
            Log.e("nf_userAgent", "User is already signed out")
            notifyLogoutComplete(CommonStatus.OK, null, callback)
            return true
        }
        // If we already processing logout we can just ignore new request
        if (logoutInProgress.getAndSet(true)) {
            Log.e("nf_userAgent", "Logout is in progress... No need to try new one before we complete current request")
            notifyLogoutComplete(CommonStatus.OK, null, callback)
            return true
        }

        // Everything is fine. We can proceed with logout.
        return false
    }

    /**
     * On the main thread reinit runs directly; from any other thread it is posted to handler and
     * wrapped so that a throw there is only logged.
     */
    private fun reinitLogging() {
        if (ThreadUtils.isOnMainThread()) {
            loggingAgent.reinit()
        } else {
            handler.post { reinitLoggingQuietly(this) }
        }
    }

    /**
     * A null callback is allowed; the result is then dropped.
     */
    private fun notifyLogoutComplete(res: Status?, location: String?, callback: UserAgentCallback?) {
        callback?.onLogoutComplete(res, location)
    }

    /**
     * Order: the sign-out event is logged and logging is reinitialised, then userManager drops and
     * clears the user, MSL is reset and any offline token is cleared. The cleared state is
     * published and the games menu reset before listeners receive the logout reason.
     */
    private fun doLogout(logoutReason: UserAgent.LogoutReason?) {
        Logger.INSTANCE.logEvent(SignedOut())
        reinitLogging()
        AuthFailureError.ParseError(appContext).NoConnectionError()
        userManager.onLogout(logoutReason)
        userManager.clearStorage()
        mslAgent.reset()
        // OfflineTokenAgent may be absent from the repository; then this step is skipped.
        val offlineTokenAgent = agentRepository.getAgent(OfflineTokenAgent::class.java)
        if (offlineTokenAgent != null) {
            Log.d("nf_userAgent", "doLogout clearing offline token")
            offlineTokenAgent.clearOfflineToken()
        }
        userManager.publishUpdate()
        GamesMenuPopupWindow.reset()

        UserStatusNotifier.notifyLogout(handler, userStatusListeners, logoutReason)
    }

    fun setDeleteUserData(deleteUserData: Boolean) {
        this.deleteUserData = deleteUserData
    }

    override fun oneTimeDeleteUserData(): Boolean {
        // Returns the flag and clears it when it was true, so after setDeleteUserData(true) the
        // first call gives true and later calls give false.
        return deleteUserData.also { if (it) deleteUserData = false }
    }

    @Synchronized
    override fun requestNgpAccessLogout(logoutReason: UserAgent.LogoutReason, callback: UserAgentCallback?) {
        // Performs complete logout - backend logout, local logout (sign out locally and inside app)
        performLogout(logoutReason, callback)
    }

    @Synchronized
    override fun requestSharedLogout() {
        // Same configuration switch as performSharedLogoutCheck; when it is disabled, the request
        // is only logged. Passing SharedLogout keeps the SSO token.
        if (agentRepository.getAgent(ConfigurationAgent::class.java)!!.isSharedLogoutDisabled()) {
            Log.i("nf_userAgent", "requestSharedLogout disabled")
        } else {
            performLogout(UserAgent.LogoutReason.SharedLogout, null)
        }
    }

    override fun refreshProfiles(callback: UserAgent.RefreshAccountCallback?) {
        Log.d("nf_userAgent", "refreshProfiles")
        // Each call builds a new RefreshAccountWorkflow around this agent.
        RefreshAccountWorkflow(this).refreshProfileList(callback, false)
    }

    override fun selectProfile(profileId: String?, pin: String?, selectProfileCallback: UserAgentCallback?) {
        Log.d("nf_userAgent", "selectProfile $profileId")
        // The switcher is chosen from connectivity at call time: online when NetworkUtils reports
        // a connection, offline otherwise. Both get the same handler and agents.
        val selectProfileRequest: ProfileSwitcher = if (NetworkUtils.isConnected(appContext)) {
            OnlineProfileSwitch(handler, this, mslAgent, loggingAgent)
        } else {
            OfflineProfileSwitch(handler, this, mslAgent, loggingAgent)
        }
        selectProfileRequest.selectProfile(profileId, pin, selectProfileCallback)
    }

    override fun startSsoFlow() {
        val context = appContext
        // Same reset as in loginUser, so a logout after this sign-in can pass checkLogoutAllowed.
        PreferenceUtils.putLong(context, "pref_ngp_logout_serviced_time", System.currentTimeMillis())
        PreferenceUtils.resetLogoutFlag(context)
        logoutInProgress.set(false)
        // With SSO disabled, the password login UI opens in place of the SSO flow.
        if (agentRepository.getAgent(ConfigurationAgent::class.java)!!.isSsoFlowDisabled()) {
            Log.i("nf_userAgent", "startSsoFlow sso flow disabled.")
            platformContext.sdkUiApi?.showLoginPasswordUi()
        } else {
            val request = NgpSsoFlow(handler, this, mslAgent, agentRepository.ngpStore)
            request.execute { ssoLoginStatus ->
                Log.d("nf_userAgent", "onSsoLoginComplete $ssoLoginStatus")
                // Success leads to the profile gate; a missing, failed or invalid SSO token falls
                // back to password login; any other status opens the error screen. Each UI call
                // does nothing when sdkUiApi is null.
                if (ssoLoginStatus.isSuccess()) {
                    platformContext.sdkUiApi?.showProfileGate(ProfileGateReason.ssoTokenSignIn)
                } else if (ssoLoginStatus.statusCode === StatusCode.SIGNIN_NO_SSO_TOKEN
                        || ssoLoginStatus.statusCode === StatusCode.CONSUME_SSO_TOKEN_FAILURE
                        || ssoLoginStatus.statusCode === StatusCode.CONSUME_SSO_TOKEN_INVALID) {
                    platformContext.sdkUiApi?.showLoginPasswordUi()
                } else {
                    platformContext.sdkUiApi?.launchErrorActivityForStatus(ssoLoginStatus)
                }
            }
        }
    }

    /** The listeners told of login, logout and profile changes. */
    fun getListeners(): MutableSet<UserStatusListener> = userStatusListeners

    /** The user's session data: the user data manager. */
    fun getUserSession(): ExtLogger = userManager

    /** The GraphQL client of the network agent, which sends the user's requests. */
    override fun graphQLClient(): GraphQLClient = agentRepository.getAgent(NetworkAgent::class.java)!!.getGraphQlClient()!!

    /**
     * Each call wraps the network agent's current client in a new repository; graphQLClient throws
     * if the network agent or its client is missing.
     */
    override fun graphQLRepository(): GraphQLRepository = GraphQLRepositoryImpl(graphQLClient())

    /**
     * True only in SignedInForceSelectProfile, not for the other signed-in states.
     */
    override fun isProfilesGateEnabled() = userState == UserAgent.UserState.SignedInForceSelectProfile

    /**
     * Publishes userManager's current state without changing it.
     */
    fun sendUpdate() {
        userManager.publishUpdate()
    }

    /** Forgets the stored user (profiles, user data, current profile id): the user is logged out. */
    fun clearUserState() {
        // Unlike doLogout, this only clears storage: MSL is not reset, the offline token stays and
        // listeners are not told.
        userManager.clearStorage()
    }

    companion object {
        /**
         * Catches every Throwable from reinit and logs it, so the posted runnable does not throw
         * on the handler's thread.
         */
        private fun reinitLoggingQuietly(userAgentImpl: UserAgentImpl) {
            try {
                userAgentImpl.loggingAgent.reinit()
            } catch (th: Throwable) {
                Log.d("nf_userAgent", th, "Failed log re-init!")
            }
        }
    }

}
