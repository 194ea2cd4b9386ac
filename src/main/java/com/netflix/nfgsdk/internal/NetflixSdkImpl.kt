/*
 * Implements the game-facing SDK. At construction it sets up crash reporting, logging and the
 * platform, and it then drives user authentication, menus, event logging and user-state
 * notifications. checkUserAuth(activity) starts the platform, and its init listener attaches the
 * UserAgent and GameSession. startAuthCheck and the callback form of checkUserAuth both
 * dereference those fields, so they can only run after that. The first attached UserAgent gets a
 * status listener; its logout and profile events rebuild sdkState and push it to registered
 * handlers through NetflixSdkEventManager. The create methods build the per-feature components
 * that GameSdkProvider caches.
 */
package com.netflix.nfgsdk.internal

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import com.netflix.android.api.cloudsave.CloudSave
import com.netflix.android.api.common.CrashReporterConfig
import com.netflix.android.api.events.NetflixSdkEventHandler
import com.netflix.android.api.leaderboard.Leaderboards
import com.netflix.android.api.msg.NetflixMessaging
import com.netflix.android.api.netflixsdk.Locale
import com.netflix.android.api.netflixsdk.NetflixSdk
import com.netflix.android.api.netflixsdk.NetflixSdkState
import com.netflix.android.api.player.NetflixPlayerIdentity
import com.netflix.android.api.stats.Stats
import com.netflix.cl.Logger
import com.netflix.cl.model.context.game.GameTextLocale
import com.netflix.cl.model.event.discrete.game.PlayerStateRequested
import com.netflix.games.di.ServiceContainer
import com.netflix.games.events.InGameEvent
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.PlatformInitListener
import com.netflix.mediaclient.service.externalcrashreporter.ExternalCrashReporterProvider
import com.netflix.mediaclient.service.deviceauth.util.ActivityUtils
import com.netflix.mediaclient.service.logging.LoggingService
import com.netflix.mediaclient.service.logging.config.LoggingConfig
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.util.DebugSettings
import com.netflix.mediaclient.util.DeviceChecks
import com.netflix.nfgsdk.internal.automation.AutomationEventRecorder
import com.netflix.nfgsdk.internal.cl.ClEventFactory
import com.netflix.nfgsdk.internal.cloudsave.CloudSaveImpl
import com.netflix.nfgsdk.internal.cloudsave.logging.CloudSaveLog.Companion as CloudSaveDataSource
import com.netflix.nfgsdk.internal.leaderboard.LeaderboardsImpl
import com.netflix.nfgsdk.internal.leaderboard.events.LeaderboardEvents.Default as LeaderboardsDataSource
import com.netflix.mediaclient.service.msl.MslConfig
import com.netflix.nfgsdk.internal.messaging.NetflixMessagingImpl as MessagingImpl
import com.netflix.nfgsdk.internal.playeridentity.PlayerIdentityClient as PlayerIdentityImpl
import com.netflix.nfgsdk.internal.session.GameSession
import com.netflix.nfgsdk.internal.stats.StatsImpl
import com.netflix.nfgsdk.internal.stats.logging.ClStatsLogger.Companion as StatsDataSource
import org.json.JSONException
import org.json.JSONObject

class NetflixSdkImpl(val gameAppContext: GameAppContext) : NetflixSdk {
    val platform: NetflixPlatform
    private val eventDispatcher: NetflixSdkEventManager
    /**
     * Stays null until the platform's init listener calls attachUserAgent, and is replaced on each
     * later initialization.
     */
    private var userAgent: UserAgent? = null
    private var gameSession: GameSession? = null
    /**
     * Holds the last state sent to handlers. It starts with both profiles null and is rebuilt from
     * the UserAgent on the first attach and on each user-state change.
     */
    private var sdkState: NetflixSdkState
    /**
     * Cleared by the first attachUserAgent, so the first state build and the status listener
     * happen once per instance.
     */
    private var firstUserAgent_ = true

    init {
        val crashReporter = ExternalCrashReporterProvider.crashReporter()
        crashReporter.initialize(gameAppContext.applicationContext, gameAppContext.crashReporterId)
        try {
            val metaData = gameAppContext.applicationContext.packageManager
                .getApplicationInfo(gameAppContext.packageName, PackageManager.GET_META_DATA).metaData
            // The manifest flag com.netflix.nfgsdk.ngpDisableLogs defaults to false and turns off
            // both Log and DebugSettings. When there is no metadata bundle, both stay on.
            if (metaData != null && metaData.getBoolean("com.netflix.nfgsdk.ngpDisableLogs", false)) {
                Log.disable()
                DebugSettings.disable()
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            Log.disable()
            DebugSettings.disable()
        }
        Log.info("nf_nfgSdk", "ngp_user_ver=" + getSdkVersion())
        Log.debug("nf_nfgSdk", "Logging test preferences at NetflixSdkImpl constructor()")
        val testPreferences = AutomationUtils.Companion
        testPreferences.logPreferences(gameAppContext.applicationContext)
        // This is read before the overrides are applied, while initLogging reads
        // DebugSettings.isTestMode again afterwards.
        val testMode = DebugSettings.isTestMode
        if (testMode) {
            testPreferences.applyOverrides(gameAppContext.applicationContext)
        }
        initLogging(gameAppContext.applicationContext)
        // platform and eventDispatcher come from the same ServiceContainer. The dispatcher must
        // exist before registerTestEventHandler runs, because that method adds a handler to it.
        platform = ServiceContainer.from(applicationContext).platform
        eventDispatcher = NetflixSdkEventManager(platform, ServiceContainer.from(applicationContext).activityTracker)
        sdkState = NetflixSdkState(null, null)
        if (testMode) {
            registerTestEventHandler()
        }
        Log.debug("nf_nfgSdk", "NetflixSdkImpl constructor done")
    }

    override fun getCrashReporterConfig(): CrashReporterConfig =
        ExternalCrashReporterProvider.crashReporter().getConfig(applicationContext)

    override fun getSdkVersion(): String = "0.11.5+331.0954a4ba"

    override fun showNetflixAccessButton(activity: Activity) {
        Log.info("nf_nfgSdk", "showNetflixAccessButton activity=" + activity.toString())
        showNetflixMenu(activity, 2)
    }

    override fun hideNetflixAccessButton(activity: Activity) {
        Log.info("nf_nfgSdk", "hideNetflixAccessButton activity=" + activity.toString())
        hideNetflixMenu(activity)
    }

    override fun showNetflixMenu(activity: Activity, location: Int) {
        Log.info("nf_nfgSdk", "showNetflixUi activity=$activity location=$location")
        // NetflixActivityStateManager is notified before the UI builds the menu. userAgent may
        // still be null here if the platform has not initialized yet.
        NetflixActivityStateManager.onCheckUserAuth(activity)
        gameAppContext.sdkUi.createMenuView(userAgent, activity, location)
    }

    override fun hideNetflixMenu(activity: Activity) {
        Log.info("nf_nfgSdk", "hideNetflixMenu activity=" + activity.toString())
        NetflixActivityStateManager.onCheckUserAuth(activity)
        gameAppContext.sdkUi.hideNetflixMenu()
    }

    override fun checkUserAuth(activity: Activity) {
        Log.info(
            "nf_nfgSdk",
            "checkUserAuth " + sessionId()
        )
        // This is logged before the platform starts, so sessionId is null on the first call
        // because no GameSession has been attached yet.
        Logger.logEvent(
            PlayerStateRequested(
                sessionId()
            )
        )
        NetflixActivityStateManager.onCheckUserAuth(activity)
        ServiceContainer.from(applicationContext).activityTracker.startActivity(activity)
        // Every call adds a new listener and calls initialize again, and the platform reports
        // success or failure to that listener.
        val platformInitializationListener: PlatformInitListener = object : PlatformInitListener() {
            override fun onInitialized(userAgent: UserAgent) {
                Log.info(
                    "nf_nfgSdk",
                    "onInitialized"
                )
                // The user agent is attached before the destroyed check, so the user agent and
                // session are stored even when the activity is gone and no auth check runs.
                attachUserAgent(userAgent)
                if (ActivityUtils.isDestroyed(activity)) {
                    Log.debug(
                        "nf_nfgSdk",
                        "doAuthCheck:: abort, activity $activity destroyed..."
                    )
                    return
                }
                // This can only run now, because startAuthCheck dereferences the userAgent and
                // gameSession set just above. The deep link from the launching intent is logged
                // after the check starts.
                startAuthCheck(AuthCheckCallback(this@NetflixSdkImpl))
                NetflixSdkHelper.logDeepLink(activity.intent)
            }

            override fun onInitializationFailed(status: Status) {
                Log.info(
                    "nf_nfgSdk",
                    "onInitializationFailed"
                )
                // On failure the status goes to the SDK UI and no user agent is attached.
                gameAppContext.sdkUi.onSdkInitFailed(status)
            }
        }
        platform.addInitListener(platformInitializationListener)
        platform.initialize()
    }

    /**
     * Runs the auth check again for an SDK screen (for example after the store opened for an
     * update) and hands its result to the screen.
     */
    fun checkUserAuth(callback: UserAuthCheck.Callback) {
        // Adapts the screen's callback to AuthCheck's callback and passes the status code and
        // reason through unchanged. Like any startAuthCheck call, it throws if
        // checkUserAuth(activity) has not yet attached a user agent and session.
        startAuthCheck(object : AuthCheck.AuthCheckCallback {
            override fun onCheckUserAuth(statusCode: StatusCode, logReason: String) {
                callback.onCheckUserAuth(statusCode, logReason)
            }
        })
    }

    override fun leaveBreadcrumb(message: String) {
        ExternalCrashReporterProvider.crashReporter().addBreadcrumb(message)
    }

    override fun logHandledException(throwable: Throwable) {
        // The same throwable is sent to both the crash reporter and LoggingService.
        ExternalCrashReporterProvider.crashReporter().reportError(throwable)
        LoggingService.logHandledException(throwable)
    }

    override fun logInGameEvent(inGameEvent: InGameEvent) {
        try {
            // An IllegalArgumentException from building or logging the event is caught and only
            // logged, so the info line below runs only on success.
            Logger.logEvent(ClEventFactory.Companion.fromInGameEvent(inGameEvent))
            Log.info(
                "nf_nfgSdk",
                "logInGameEvent " + inGameEvent.name.toString() + " class: " + inGameEvent
            )
        } catch (ex: IllegalArgumentException) {
            Log.error("nf_nfgSdk", ex.message!!)
        }
    }

    override fun sendCLEvent(clTypeName: String, eventDataJson: String) {
        try {
            // Handled the same way as logInGameEvent: a payload that ClEventFactory rejects with
            // IllegalArgumentException is logged as an error and not thrown to the game.
            Logger.logEvent(ClEventFactory.Companion.fromJson(clTypeName, eventDataJson))
            Log.info(
                "nf_nfgSdk",
                "sendCLEvent $clTypeName json : $eventDataJson"
            )
        } catch (ex: IllegalArgumentException) {
            Log.error("nf_nfgSdk", ex.message!!)
        }
    }

    override fun setLocale(locale: Locale?) {
        Log.info("nf_nfgSdk", "setLocale " + locale?.language)
        // A null locale gives an empty string. Otherwise the non-null parts are joined with
        // underscores. For example, language en, country US and a null variant give en_US, and a
        // null language with country US gives US.
        val localeString = if (locale == null) "" else {
            // note: using explicit StringBuilder so that we can skip appending underscore to null
            executeCallback@{
                val sb = StringBuilder()
                var underscoreNeeded = false
                val language = locale.language
                if (language != null) {
                    sb.append(language)
                    underscoreNeeded = true
                }
                val country = locale.country
                if (country != null) {
                    if (underscoreNeeded) {
                        sb.append("_")
                    }
                    sb.append(country)
                    underscoreNeeded = true
                }
                val variant = locale.variant
                if (variant != null) {
                    if (underscoreNeeded) {
                        sb.append("_")
                    }
                    // Variant is the last part, so nothing after it needs the flag.
                    sb.append(variant)
                }
                sb.toString()
            }()
        }

        Logger.addContext(GameTextLocale(localeString))
    }

    private fun attachUserAgent(ua: UserAgent) {
        userAgent = ua
        // The session is fetched from the platform's service registry on every attach, so
        // sessionId reflects the latest session.
        gameSession = platform.serviceRegistry().getService(GameSession::class.java)
        // Only the first attach builds sdkState and adds the status listener, so repeated platform
        // initializations do not register duplicate listeners.
        if (firstUserAgent_) {
            firstUserAgent_ = false
            sdkState = NetflixSdkHelper.buildSdkState(ua, sdkState)
            ua.addListener(createUserStatusListener())
        }
    }

    private fun createUserStatusListener(): UserStatusListener {
        return object : UserStatusListener {
            override fun onLogin() {}
            override fun onLogout(logoutReason: UserAgent.LogoutReason) {
                try {
                    // Errors from hiding the menu are logged and swallowed, so the logout is still
                    // processed.
                    gameAppContext.sdkUi.hideNetflixMenu()
                } catch (t: Throwable) {
                    Log.debugWithThrowable("nf_nfgSdk", t, "Failed hideNetflixMenu!")
                }
                // A logout for any reason other than MSL is always reported. An MSL logout is
                // reported only when MslConfig says so, and is otherwise just logged.
                if (logoutReason != UserAgent.LogoutReason.MSL || MslConfig.isMslLogoutReported()) {
                    onUserStateChange("OnLogout $logoutReason")
                } else {
                    Log.info(
                        "nf_nfgSdk",
                        "onLogout not sending logoutReason=$logoutReason"
                    )
                }
            }

            override fun onProfileChange(success: Boolean) {
                if (success) {
                    onUserStateChange("onProfileChange")
                    // A failed profile change sends nothing. After a successful one, handlers are
                    // told first and then the session is refreshed.
                    gameSession?.refresh(null)
                }
            }
        }
    }

    internal fun onUserStateChange(reason: String) {
        Log.info(
            "nf_nfgSdk",
            "onSdkReady send onUserStateChange - reason=$reason"
        )
        requireNotNull(userAgent != null) { "You should never call this before userAgent init" }
        // The new state is built from the current user agent together with the previous state. It
        // is then sent to every handler registered with the dispatcher, which in test mode
        // includes the test handler.
        sdkState = NetflixSdkHelper.buildSdkState(userAgent!!, sdkState)
        eventDispatcher.onUserStateChange(sdkState)
    }

    /**
     * This is a getter with no backing field, so the constructor can use it before later
     * properties are initialized.
     */
    private val applicationContext: Context
        private get() = gameAppContext.applicationContext

    private fun sessionId(): String? {
        // Null until attachUserAgent has stored a GameSession.
        return gameSession?.currentSessionId()
    }

    /**
     * Each create method returns a new object. GameSdkProvider's getters call each one only while
     * their field is still null and keep the result.
     */
    fun createMessaging(): NetflixMessaging {
        val messagingRepository = ServiceContainer.from(applicationContext).eventHelper
        // The messaging component gets this sdk, the container's event helper and a new
        // NoConnectionError instance.
        return MessagingImpl(this, messagingRepository, com.netflix.msl.io.NoConnectionError())
    }

    fun createLeaderboards(): Leaderboards {
        // Leaderboards, cloud save and stats each take a companion-object data source plus this
        // sdk.
        return LeaderboardsImpl(LeaderboardsDataSource, this)
    }

    fun createCloudSave(): CloudSave {
        return CloudSaveImpl(CloudSaveDataSource, this)
    }

    fun createStats(): Stats {
        return StatsImpl(StatsDataSource, this)
    }

    fun createPlayerIdentity(): NetflixPlayerIdentity {
        // Player identity is built only from the container's agent, without this sdk.
        val playerIdentityRepository = ServiceContainer.from(applicationContext).agent
        return PlayerIdentityImpl(playerIdentityRepository)
    }

    fun attachEventHandler(handler: NetflixSdkEventHandler) {
        // Handlers added here receive the state that onUserStateChange pushes.
        eventDispatcher.addHandler(handler)
    }

    /**
     * Requires userAgent, gameSession and callback to be set, and any null throws here. Eligible
     * devices get OnlineAuthCheck and all others OfflineAuthCheck.
     */
    fun startAuthCheck(callback: AuthCheck.AuthCheckCallback?) {
        val context = applicationContext
        val agent = userAgent!!
        val session = gameSession!!
        // Eligibility is checked on every call, so the online and offline variants can differ
        // between calls. Both variants get the same arguments.
        val authCheck: AuthCheck = if (DeviceChecks.isEligible(context)) {
            OnlineAuthCheck(context, gameAppContext, platform, agent, session)
        } else {
            OfflineAuthCheck(context, gameAppContext, platform, agent, session)
        }
        authCheck.checkUserAuth(callback!!)
    }

    private fun initLogging(context: Context) {
        val config = LoggingConfig(context)
        // Uses DebugSettings.isTestMode as it stands after any test overrides.
        LoggingService.init(DebugSettings.isTestMode, config)
    }

    private fun sdkStateToJson(state: NetflixSdkState): JSONObject? {
        // The profiles are put in as they are. A JSONException gives null, which the test handler
        // records as an event with no payload.
        return try {
            val json = JSONObject()
            json.put("currentProfile", state.currentProfile)
            json.put("previousProfile", state.previousProfile)
            json
        } catch (e: JSONException) {
            null
        }
    }

    // Records SDK events for automated tests
    private fun registerTestEventHandler() {
        val testEventHandler: NetflixSdkEventHandler = object : NetflixSdkEventHandler {
            override fun onUserStateChange(sdkState: NetflixSdkState) {
                Log.debug(
                    "nf_nfgSdk",
                    "automation test handler received onUserStateChange"
                )
                // The state's JSON, or null if conversion failed, is recorded under the event
                // name.
                AutomationEventRecorder.Companion.record(applicationContext, "onUserStateChange", sdkStateToJson(sdkState))
            }

            override fun onNetflixUiVisible() {
                Log.debug(
                    "nf_nfgSdk",
                    "automation test handler received onNetflixUiVisible"
                )
                AutomationEventRecorder.Companion.record(applicationContext, "onNetflixUiVisible", null)
            }

            override fun onNetflixUiHidden() {
                Log.debug(
                    "nf_nfgSdk",
                    "automation test handler received onNetflixUiHidden"
                )
                AutomationEventRecorder.Companion.record(applicationContext, "onNetflixUiHidden", null)
            }
        }
        Log.debug("nf_nfgSdk", "register testEventHandler")
        // The test handler is registered through the same dispatcher as the game's handlers, so it
        // records the same user-state events.
        attachEventHandler(testEventHandler)
    }
}
