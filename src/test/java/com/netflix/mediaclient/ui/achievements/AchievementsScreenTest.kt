/*
 * Posts one unlock for the profile to the backend, starts the achievements service on top of it,
 * then opens the achievements activity and reads the cards in its list. startService must run
 * before the activity is built: it gives the service a network adapter whose fetch and notify
 * calls go through the backend's repository, and a platform that reports itself ready at once,
 * then waits for a first achievements read to finish. The test then checks one unlocked card and
 * one locked card, with their titles and the count line.
 */
package com.netflix.mediaclient.ui.achievements

import android.content.Context
import android.view.View
import android.widget.TextView
import com.netflix.games.achievements.AchievementServiceImpl
import com.netflix.games.achievements.network.AchievementsService
import com.netflix.games.achievements.network.FetchAchievementsRequest
import com.netflix.games.achievements.requests.NotifyAchievementsRequest
import com.netflix.games.logging.Logger
import com.netflix.mediaclient.logging.AchievementCl
import com.netflix.mediaclient.service.AgentRegistry
import com.netflix.mediaclient.service.InitCallback
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.ScreensBackend
import com.netflix.mediaclient.ui.ScreensBackend.Companion.PROFILE
import com.netflix.mediaclient.ui.ScreensBackend.Companion.await
import com.netflix.mediaclient.ui.ScreensBackend.Companion.idleUntil
import com.netflix.nfgsdk.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The achievements list over the achievements service, fetched from the stand-in backend: locked and unlocked cards. */
@RunWith(RobolectricTestRunner::class)
class AchievementsScreenTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val net = ScreensBackend(context)

    @After
    fun tearDown() = net.stop()

    @Test
    fun listShowsUnlockedAndLockedCardsWithTitles() {
        // The unlock is posted before the service starts, so the first fetch already sees
        // first_song as unlocked.
        net.post(PROFILE, "unlockAchievements", """{"input":[{"achievementName":"first_song","idempotentKey":"k1"}]}""")
        startService(context, net)

        val activity = Robolectric.buildActivity(AchievementsActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("AchievementsFragment") as AchievementsFragment
        val list = fragment.binding.allAchievementsRecyclerView
        fun cards() = (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(R.id.achievement_card) != null }
        // Only children holding an achievement_card view count as cards; the wait ends once two
        // are laid out.
        idleUntil { cards().size == 2 }

        fun text(card: View, id: Int) = card.findViewById<TextView>(id)!!.text.toString()
        // Destructuring takes the first two cards in child order, and the asserts below expect the
        // unlocked card first.
        val (unlocked, locked) = cards()
        assertEquals("First Song", text(unlocked, R.id.title))
        assertEquals("You sang a song.", text(unlocked, R.id.description))
        assertEquals(context.getString(R.string.achievements_list_title_unlocked), text(unlocked, R.id.list_title))
        assertEquals(context.getString(R.string.achievement_card_status_locked), text(locked, R.id.statusText))
        assertEquals(context.getString(R.string.achievements_list_title_locked), text(locked, R.id.list_title))
        // One unlock posted above, out of the two achievements the backend lists, gives "1 of 2".
        assertEquals("1 of 2 unlocked", fragment.binding.achievementCount.text.toString())
    }

    companion object {
        /** The achievements service the screens read (AchievementServiceImpl), fetching from the backend through [net]. */
        fun startService(context: Context, net: ScreensBackend) {
            val userAgent = net.userAgent()
            // setUserAgent is ignored: fetch and notify use the backend's repository, and notify
            // always targets PROFILE.
            val network = object : AchievementsService {
                override fun setUserAgent(userAgent: UserAgent) {}
                override suspend fun fetchAchievements(profileGuid: String?) = FetchAchievementsRequest(profileGuid, net.repository).fetchAchievements()
                override suspend fun updateAchievements(achievements: List<com.netflix.games.achievements.db.AchievementEntry>?) =
                    NotifyAchievementsRequest(PROFILE, achievements.orEmpty(), net.repository).load()
                override suspend fun refreshAchievements(achievements: List<com.netflix.games.achievements.db.AchievementEntry>?) = emptyList<Nothing>()
            }
            val platform = object : NetflixPlatform {
                override fun getAgentRegistry(): AgentRegistry = TODO()
                // Calls back straight away on the caller's thread with the backend's user agent,
                // so the service never waits on a real start.
                override fun registerCallback(listener: InitCallback) = listener.onInitComplete(userAgent)
                override fun startInit() {}
            }
            // Drops every message; the message lambdas are never invoked.
            val quiet = object : Logger {
                override fun debug(tag: String, message: () -> String) {}
                override fun verbose(tag: String, message: () -> String) {}
                override fun error(tag: String, message: () -> String) {}
                override fun warning(tag: String, message: () -> String) {}
            }
            val service = AchievementServiceImpl(context, platform, network, AchievementCl(), quiet)
            // Returns only after one full getAchievements call, so the activity built afterwards
            // reads data the service already holds.
            await { service.getAchievements() }
        }
    }
}
