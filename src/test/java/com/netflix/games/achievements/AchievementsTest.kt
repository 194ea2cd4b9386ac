package com.netflix.games.achievements

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import com.netflix.games.GamesJson
import com.netflix.games.achievements.db.AchievementEntry
import com.netflix.games.achievements.network.AchievementsService
import com.netflix.games.achievements.network.FetchAchievementsRequest
import com.netflix.games.achievements.requests.AchievementRequests
import com.netflix.games.achievements.requests.NotifyAchievementsRequest
import com.netflix.games.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.achievements.uiInfra.api.models.AchievementUnlock
import com.netflix.games.achievements.uiInfra.c.AchievementsRepoProvider
import com.netflix.games.achievements.uiInfra.usecases.AchievementUseCases
import com.netflix.games.di.ServiceContainer
import com.netflix.games.util.Callback
import com.netflix.mediaclient.logging.AchievementCl
import com.netflix.mediaclient.service.AgentRegistry
import com.netflix.mediaclient.service.InitCallback
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.ScreensBackend
import com.netflix.mediaclient.ui.ScreensBackend.Companion.await as call
import com.netflix.mediaclient.ui.ScreensBackend.Companion.idleUntil
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.StandInSdk
import com.netflix.nfgsdk.internal.StandInSdk.Companion.set
import com.netflix.nfgsdk.internal.achievements.ui.notification.popup.AchievementNotificationPopup
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Achievements over the screens' network path ([ScreensBackend]: the GraphQL repository, Apollo, the MSL engine,
 * Volley and HTTP to the stand-in backend), with a platform that reports its user agent at once. The graph test builds
 * ServiceContainer the way the SDK does below the hidden lookups that stop its own start (GameAppContext's unique id
 * and label, the platform): it starts the achievements client (AchievementServiceImpl on the network
 * AchievementsServiceImpl and its requests) and the unlock pop-ups (NotificationSourceObserver, AchievementNotifier).
 * The list and retry tests build AchievementServiceImpl alone on a network service whose unlock sends are recorded and
 * answered as failed; its fetch and mark-as-read are the real requests. For the list, one unlock on the server is sent
 * to the backend as a plain request.
 */
@RunWith(RobolectricTestRunner::class)
class AchievementsTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val profile = ScreensBackend.PROFILE
    private val sentUnlocks = mutableListOf<AchievementEntry>()
    private lateinit var net: ScreensBackend
    private lateinit var userAgent: UserAgent
    private lateinit var platform: NetflixPlatform
    private val service by lazy {
        val network = object : AchievementsService {
            override fun setUserAgent(userAgent: UserAgent) {}

            override suspend fun fetchAchievements(profileGuid: String?) =
                FetchAchievementsRequest(profileGuid, net.repository).fetchAchievements()

            override suspend fun updateAchievements(achievements: List<AchievementEntry>?) =
                NotifyAchievementsRequest(profile, achievements.orEmpty(), net.repository).load()

            override suspend fun refreshAchievements(achievements: List<AchievementEntry>?) = achievements.orEmpty().map {
                sentUnlocks += it
                AchievementRequests.Result.Failure(AchievementStatus.ERROR_NETWORK, it, null)
            }
        }
        AchievementServiceImpl(context, platform, network, AchievementCl(), GamesJson())
    }

    @Before
    fun setUp() {
        net = ScreensBackend(context)
        userAgent = net.userAgent()
        platform = object : NetflixPlatform {
            override fun getAgentRegistry(): AgentRegistry = TODO()
            override fun registerCallback(listener: InitCallback) = listener.onInitComplete(userAgent)
            override fun startInit() {}
        }
    }

    @After
    fun tearDown() {
        net.stop()
        // The process-wide instances this test made go, so later tests see no achievements service or graph.
        listOf(AchievementServiceImpl::class.java, ServiceContainer::class.java, GameAppContext::class.java).forEach { set(it, "instance", null) }
    }

    @Test
    fun listCountPopUpAndMarkAsRead() {
        net.post(profile, "unlockAchievements", """{"input":[{"achievementName":"first_song","idempotentKey":"k1"}]}""")
        val list = call { service.getAchievements() } as GetAchievementsResult.Success
        assertEquals(setOf(AchievementService.Achievement("first_song", true, false), AchievementService.Achievement("secret_dance", false, true)),
            list.achievements.toSet())
        assertEquals(AchievementCount(1, 2), call { service.count().first() })
        assertEquals(1000L, AchievementUtils.parseRfc3339("1970-01-01T00:00:01Z"))

        // The unlock the server has is not shown yet: the pop-up shows it and marks it read.
        val repo = AchievementsRepoProvider.repo()
        val updates = call { repo.achievementUpdates().first() }
        assertEquals(listOf("First Song"), updates.map { it.title })
        assertEquals("You sang a song. https://assets.example/achievements/first_song.png", updates.single().let { "${it.description} ${it.iconUrl}" })
        // An achievement without art has no icon URL, and the list still comes.
        assertEquals(null, call { repo.achievements().first() }.single { it.id == "secret_dance" }.iconUrl)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val popup = AchievementNotificationPopup(activity)
        popup.showNotifications(activity, updates, { AchievementUseCases.markNotifiedUseCase().markAsNotified(it) }, {}, {})
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("First Song", (popup.contentView as ViewGroup).getChildAt(0).findViewById<TextView>(R.id.title)?.text)
        idleUntil { call { repo.achievementUpdates().first() }.isEmpty() }
        val read = call { repo.achievements().first() }.single { it.id == "first_song" }.status()
        assertTrue("$read", read is AchievementUnlock.Unlocked && read.isNotified)
    }

    @Test
    fun unlockIsStoredFirstAndRetriedWithOneKey() {
        call { service.getAchievements() }
        call { service.unlockAchievement("secret_dance") }
        val first = sentUnlocks.first()
        assertTrue(first.isAwaitingUnlock && first.localUnlockTimestamp != null && first.unlockRequestUuid != null)

        // A later fetch (the server still has it locked) keeps the pending unlock and sends it again, same key.
        call { service.getAchievements() }
        assertEquals(UnlockAchievementResult.Failure(AchievementStatus.ERROR_NETWORK,
            AchievementService.Achievement("secret_dance", false, true)), call { service.unlockAchievementNow("secret_dance") })
        assertEquals(listOf(first.unlockRequestUuid), sentUnlocks.map { it.unlockRequestUuid }.distinct())
        assertTrue(sentUnlocks.size >= 3)
    }

    @Test
    fun graphUnlocksNowAndTheUnlockRaisesThePopUp() {
        val client = graph().achievementClient
        Robolectric.buildActivity(Activity::class.java).setup()
        answer<GetAchievementsResult> { client.getAchievements(it) }

        assertEquals(UnlockAchievementResult.Success(AchievementService.Achievement("first_song", true, false)),
            answer<UnlockAchievementResult> { client.unlockAchievementNow("first_song", it) })
        assertEquals(UnlockAchievementResult.Failure(AchievementStatus.ERROR_UNKNOWN_ACHIEVEMENT,
            AchievementService.Achievement("no_such", false, true)), answer<UnlockAchievementResult> { client.unlockAchievementNow("no_such", it) })

        // The notifier shows the unlock over the resumed activity and the server then has it read.
        idleUntil { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.isShowing == true }
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertEquals("First Song", (popup.contentView as ViewGroup).getChildAt(0).findViewById<TextView>(R.id.title)?.text)
        idleUntil { net.post(profile, "Achievements", "{}").contains("\"markedReadAt\":\"") }
        assertTrue(net.post(profile, "Achievements", "{}").contains("\"markedReadAt\":\""))
    }

    /** The SDK's graph past its hidden lookups: GameAppContext and the platform stood in, then its start. */
    private fun graph(): ServiceContainer {
        val appContext = StandInSdk.bare(GameAppContext::class.java)
        set(appContext, "appContext", context)
        set(GameAppContext::class.java, "instance", appContext)
        val graph = ServiceContainer(context)
        set(graph, "platformLazy", lazyOf(platform))
        set(ServiceContainer::class.java, "instance", graph)
        ServiceContainer::class.java.getDeclaredMethod("start").apply { isAccessible = true }.invoke(graph)
        return graph
    }

    private fun <T> answer(start: (Callback<T>) -> Unit): T {
        val result = AtomicReference<T>()
        start(Callback { result.set(it) })
        idleUntil { result.get() != null }
        return result.get()
    }
}
