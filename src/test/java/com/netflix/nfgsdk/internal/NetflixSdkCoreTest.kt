package com.netflix.nfgsdk.internal

import android.app.Activity
import android.os.Looper
import backend.StandInBackend
import com.google.gson.Gson
import com.netflix.NGP.NetflixSDK
import com.netflix.android.api.netflixsdk.NetflixProfile
import com.netflix.android.api.netflixsdk.NetflixSdkProvider
import com.netflix.android.api.player.PlayerIdentity
import com.netflix.cl.Logger
import com.netflix.games.di.ServiceContainer
import com.netflix.games.players.Player
import com.netflix.games.players.PlayersClient
import com.netflix.games.util.Callback
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.BaseAgent
import com.netflix.mediaclient.service.NetflixPlatformImpl
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.externalcrashreporter.ExternalCrashReporter
import com.netflix.mediaclient.service.externalcrashreporter.ExternalCrashReporterProvider
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentCallback
import com.netflix.mediaclient.service.user.UserAgentImpl
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.mediaclient.service.webclient.LocalEndpoint
import com.netflix.mediaclient.service.webclient.model.leafs.game.GameAccessResult
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.ScreensBackend
import com.netflix.mediaclient.ui.UiVisibilityManager
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.errors.SdkErrorActivity
import com.netflix.mediaclient.ui.impl.SdkUiImpl
import com.netflix.nfgsdk.internal.StandInSdk.Companion.set
import com.netflix.nfgsdk.internal.access.GameCheckAccessCallback
import com.netflix.nfgsdk.internal.session.GameSession
import com.netflix.nfgsdk.internal.session.NetflixSdkSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The SDK core below the hidden lookup (GameAppContext's unique id and label, the platform's reflected agent and
 * the game agent): the test builds GameAppContext and the graph's platform the way the program does past that
 * point, with stand-in agents (user, game session, SDK session) and players, then drives the bridge as the engine
 * does.
 */
@RunWith(RobolectricTestRunner::class)
class NetflixSdkCoreTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Each native callback and crash reporter call lands here as one space-separated string. The
     * tests filter by the leading word to pick one kind.
     */
    private val calls = mutableListOf<String>()
    private val userAgent = TestUserAgent()
    private val session = TestGameSession()
    private lateinit var activity: Activity
    /**
     * In place of native code, each override records the handle it gets. For state changes it also
     * records the previous and current gamer profile ids and the player id, and a null shows up as
     * the text null.
     */
    private val bridge = object : NetflixSDK() {
        override fun nativeOnNetflixUserStateChanged(handle: Long, previous: NetflixProfile?, current: NetflixProfile?,
                                                     player: PlayerIdentity?) {
            calls += "state $handle ${previous?.gamerProfileId} ${current?.gamerProfileId} ${player?.playerId}"
        }

        override fun nativeOnNetflixUIVisible(handle: Long) { calls += "visible $handle" }

        override fun nativeOnNetflixUIHidden(handle: Long) { calls += "hidden $handle" }
    }

    /**
     * The context is allocated without running its constructor, so every field the tests rely on
     * must be set in setUp.
     */
    private val context = StandInSdk.bare(GameAppContext::class.java)

    /**
     * Fills the bare context's fields first, since SdkUiImpl is built from that context. The
     * context is then published as GameAppContext's static instance, and the crash reporter
     * provider's handler is replaced with a stub.
     */
    @Before
    fun setUp() {
        set(context, "appContext", app)
        set(context, "gson", Gson())
        set(context, "label", "crash-reporter-id")
        set(context, "sdkUi", SdkUiImpl(context))
        set(GameAppContext::class.java, "instance", context)
        set(ExternalCrashReporterProvider::class.java, "errorHandler", object : ExternalCrashReporter {
            // getConfig throws, so any path that asks the stub for its config fails the test
            // instead of running on a made-up value.
            override fun getConfig(context: android.content.Context) = throw UnsupportedOperationException()
            override fun reportError(throwable: Throwable) {}
            override fun prepareConfig(context: android.content.Context) {}
            // Initialization and breadcrumbs are the calls recorded, so tests can check that the
            // crash reporter got the context's label and the bridge's breadcrumb.
            override fun initialize(context: android.content.Context, crashReporterId: String) { calls += "crash init $crashReporterId" }
            override fun addBreadcrumb(message: String) { calls += "breadcrumb $message" }
        })
    }

    /** The platform with [agents] (by default the stand-in user agent and sessions), the graph on it, then the bridge's init. */
    private fun start(vararg agents: Agent = arrayOf(userAgent, session, TestSdkSession())) {
        val platform = NetflixPlatformImpl({ app }, agents.toList(), emptyList())
        set(NetflixPlatformProvider::class.java, "platformImpl", platform)
        // The graph's lazy platform and players are replaced with already built values. The graph
        // then hands out this platform and TestPlayers instead of building its own.
        val graph = ServiceContainer(app)
        set(graph, "platformLazy", lazyOf(platform))
        set(graph, "agentLazy", lazyOf(TestPlayers()))
        set(ServiceContainer::class.java, "instance", graph)
        set(NetflixSdkProvider::class.java, "components", null)
        // setup runs the activity through its lifecycle up to resume, so onInit gets a running
        // activity.
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        bridge.onInit(activity)
    }

    @Test
    fun userStateAndUiVisibilityReachTheBridgesNativeCallbacks() {
        start()
        userAgent.profile = TestProfile("p1")
        // The number 7 is the handle the engine passes, and every native callback that follows
        // echoes it back.
        bridge.Thunk_checkNetflixUserAuth(7)
        idle()
        // Crash reporter entries from the first check are dropped so they don't mix with the
        // events that follow.
        calls.removeAll { it.startsWith("crash") }
        userAgent.profile = TestProfile("p2")
        userAgent.language = "zh" // no country: the profile's locale is built all the same
        userAgent.listeners.forEach { it.onProfileChange(true) }
        // One increment followed by one decrement of the activity counter makes the UI report
        // visible and then hidden.
        UiVisibilityManager.incrementActivityCounter()
        UiVisibilityManager.decrementActivityCounter()
        // Idling runs the callbacks posted by the profile change and the visibility changes before
        // the list is read.
        idle()
        // The granted check reports the state built on the one attach made (previous = current = p1), then the
        // profile change p1 -> p2; the player is the current one at each call.
        assertEquals(listOf("state 7 p1 p1 player-p1", "state 7 p1 p2 player-p2", "visible 7", "hidden 7"),
            calls.filter { !it.startsWith("crash") })
    }

    /**
     * A first start, signed out: the program's user agent (built with this GameAppContext, as the platform factory
     * builds it) on its MSL, network, logging and config agents against the stand-in backend finds no stored user
     * and no SSO token, and opens the sign-in screen through the context's SDK UI.
     */
    @Test
    fun signedOutStartOpensTheSignInScreen() {
        // The program's endpoint is pointed at the backend on loopback. It is reset to null in the
        // finally block so later code does not reach a stopped backend.
        val backend = StandInBackend.start(0)
        LocalEndpoint.set("http://127.0.0.1:" + backend.port())
        try {
            start(*ScreensBackend.factoryAgents(context, UserAgentImpl(context, listOf("msl"))).toTypedArray(), session, TestSdkSession())
            bridge.Thunk_checkNetflixUserAuth(7)
            var started: android.content.Intent? = null
            // Idles until some activity start is recorded, since the sign-in decision waits on
            // replies from the backend.
            ScreensBackend.idleUntil { started = shadowOf(app).nextStartedActivity; started != null }
            assertEquals(SdkAuthActivity::class.java.name, started?.component?.className)
        } finally {
            LocalEndpoint.set(null)
            backend.stop()
        }
    }

    @Test
    fun authCheckRoutesDeniedToTheDenial() {
        start()
        userAgent.profile = TestProfile("p1")
        session.denied = GameAccessResult.AccessDenied("no access", "FORCE_LOGOUT")
        bridge.Thunk_checkNetflixUserAuth(7)
        idle()
        assertEquals(SdkErrorActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // A denied check opens the error activity and never reports a user state to the native
        // side.
        assertTrue(calls.none { it.startsWith("state") })
    }

    @Test
    fun accessButtonBreadcrumbLocaleAndVersion() {
        start()
        userAgent.profile = TestProfile("p1")
        bridge.Thunk_checkNetflixUserAuth(7)
        idle()
        bridge.Thunk_showNetflixAccessButton()
        idle()
        // The latest popup window is the one the show call opened for the access button.
        val popup = shadowOf(app).latestPopupWindow
        assertTrue(popup.isShowing)
        bridge.Thunk_hideNetflixAccessButton()
        idle()
        assertTrue(!popup.isShowing)
        // The breadcrumb goes straight to the crash reporter stub and is checked at the end.
        bridge.Thunk_leaveNetflixBreadcrumb("level 2")
        val contexts = mutableListOf<String>()
        // The listener records each logged entry's model as text, so the locale change can be seen
        // in what is logged afterwards.
        Logger.start(object : Logger.Listener {
            override fun onEntry(entry: Logger.Entry) { contexts += entry.model.toString() }
            override fun flush() {}
        })
        bridge.Thunk_setNetflixLocale("en", "US", null)
        idle()
        assertEquals("0.11.5+331.0954a4ba", bridge.Thunk_getNetflixSDKVersion())
        assertTrue(calls.contains("crash init crash-reporter-id") && calls.contains("breadcrumb level 2"))
        // The language en and country US must appear joined as en_US in at least one logged entry.
        assertTrue(contexts.any { it.contains("en_US") })
    }

    /**
     * Advances the paused main looper's clock by one second and runs every task due by then,
     * including delayed posts up to that long.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))


    /**
     * Every id is derived from the one given. For example, p1 gives guid-p1, log-p1, token-p1 and
     * ucid-p1, and the gamer profile id is p1 itself.
     */
    private class TestProfile(id: String) : UserProfile {
        override val profileGuid = "guid-$id"
        override val profileName = id
        override val isProfilePinLocked = false
        override val isPrimaryProfile = true
        override val isKidsProfile = false
        override val primaryLanguage: String? = "en"
        override val avatarUrl: String? = null
        override var loggingId: String? = "log-$id"
        override var gamerAccessToken: String? = "token-$id"
        override var gamerProfileId: String? = id
        override val fullHandle: String? = null
        override val handleConfiguration = null
        override var ucid: String? = "ucid-$id"
    }

    /**
     * Declared inner so currentPlayer can read the test's user agent. The player id is player-
     * plus the current gamer profile id, so it follows profile switches, for example player-p2
     * after a switch to p2.
     */
    private inner class TestPlayers : PlayersClient {
        override fun currentPlayer(): Player = object : Player {
            override fun playerId() = "player-" + userAgent.profile?.gamerProfileId
            override fun handle(): String? = null
        }

        override fun getPlayers(playerIds: List<String>, callback: Callback<PlayersClient.GetPlayersResult>) {}
    }
}

private val testContext = PlatformClientContext { RuntimeEnvironment.getApplication() }

/** The user agent: signed in, a current profile, its listeners; shared-logout check says no. */
private class TestUserAgent : BaseAgent(testContext, emptyList()), UserAgent {
    /**
     * A null profile means no profile is activated, no current guid, and an empty profile array.
     */
    var profile: UserProfile? = null
    var language = "en-US"
    val listeners = mutableListOf<UserStatusListener>()

    override fun getName() = UserAgent.NAME
    /**
     * Init completes at once with OK, so the platform sees this agent ready without any work.
     */
    override fun doInit() = initCompleted(CommonStatus.OK)
    override fun addListener(callback: UserStatusListener) { listeners += callback }
    override fun removeListener(callback: UserStatusListener) { listeners -= callback }
    override fun isCurrentProfileActivated() = profile != null
    override fun isUserLoggedIn() = true
    override fun oneTimeDeleteUserData() = false
    override fun setPreferredLanguage(language: String?) {}
    override fun getCurrentProfileGuid() = profile?.profileGuid
    override fun getCurrentProfile() = profile
    override fun getMSLUserCredentialRegistry() = null
    override fun getMSLUserCredentialRegistry(userId: String?) = null
    override fun getAllProfiles() = listOfNotNull(profile).toTypedArray()
    override fun loginUser(params: LoginParams?, callback: UserAgentCallback?) {}
    override fun selectProfile(profileId: String?, pin: String?, callback: UserAgentCallback?) {}
    override fun refreshProfiles(callback: UserAgent.RefreshAccountCallback?) {}
    override fun getNgpLoginConfiguration(callback: UserAgent.NgpLoginConfigCallback?) {}
    override fun onGamerAccessTokenRenewed(newGamerAccessToken: String?) {}
    override fun logoutUser(callback: UserAgentCallback?) {}
    override fun requestMslLogout() {}
    override fun requestNgpAccessLogout(logoutReason: UserAgent.LogoutReason?, callback: UserAgentCallback?) {}
    override fun requestSharedLogout() {}
    /**
     * The callback runs immediately on the caller's thread.
     */
    override fun performSharedLogoutCheck(callback: UserAgent.SharedLogoutCheckCallback) = callback.onSharedLogoutCheckDone(false)
    override fun getCurrentAppLanguage() = language
    override fun getUserState() = UserAgent.UserState.SignedIn
    override fun startSsoFlow() {}
    /**
     * Both GraphQL accessors throw, so any GraphQL use from these tests fails them.
     */
    override fun graphQLClient() = throw UnsupportedOperationException()
    override fun graphQLRepository() = throw UnsupportedOperationException()
    override fun isProfilesGateEnabled() = false
}

/** The game session: the NGP access check grants, or denies with [denied]. */
private class TestGameSession : BaseAgent(testContext, emptyList()), GameSession {
    /**
     * null grants access. A non-null value rides along as the result's denial, while the status
     * stays OK.
     */
    var denied: GameAccessResult.AccessDenied? = null

    override fun doInit() = initCompleted(CommonStatus.OK)
    override fun currentSessionId() = "session-1"
    override fun refresh(callback: Runnable?) {}
    override fun hasValidOfflineToken() = true
    override fun shouldForceLogout() = false
    /**
     * Answers synchronously, passing the current denial, which may be null, as the last field of
     * the result.
     */
    override fun checkNgpAccess(callback: GameCheckAccessCallback) =
        callback.onResult(GameAccessResult(CommonStatus.OK, null, null, null, denied))
}

/** The SDK session agent, which the event manager waits for before it listens to the UI's visibility. */
private class TestSdkSession : BaseAgent(testContext, emptyList()), NetflixSdkSession {
    /**
     * Completes init at once with OK. The session and UI hooks below do nothing.
     */
    override fun doInit() = initCompleted(CommonStatus.OK)
    override fun getSessionId() = "session-1"
    override fun onBackground() {}
    override fun onForeground() {}
    override fun onUserStateChange(sdkState: com.netflix.android.api.netflixsdk.NetflixSdkState) {}
    override fun onNetflixUiVisible() {}
    override fun onNetflixUiHidden() {}
}
