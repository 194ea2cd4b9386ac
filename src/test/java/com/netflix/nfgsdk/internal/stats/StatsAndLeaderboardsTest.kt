/*
 * Drives the stats and leaderboards APIs that the SDK environment creates against a backend that
 * sums stats and ranks scores. Each call is asynchronous, so env.await runs it and returns the
 * result its callback receives. The stats test checks that queued and immediate submissions add up
 * to one aggregate. The leaderboard tests first seed scores for several profiles through env.post,
 * then read as a single profile.
 */
package com.netflix.nfgsdk.internal.stats

import android.content.Context
import com.netflix.android.api.common.FetchDirection
import com.netflix.android.api.leaderboard.LeaderboardStatus
import com.netflix.android.api.leaderboard.Leaderboards
import com.netflix.android.api.stats.StatItem
import com.netflix.android.api.stats.Stats
import com.netflix.android.api.stats.StatsStatus
import com.netflix.nfgsdk.internal.StandInSdk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Stats (StatsImpl) and leaderboards (LeaderboardsImpl), as NetflixSdkImpl builds them, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class StatsAndLeaderboardsTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var env: StandInSdk

    @Before
    fun setUp() {
        env = StandInSdk(context)
    }

    @After
    fun tearDown() = env.stop()

    /** Stats keeps its callbacks in weak references (the game owns them): the test holds each until its answer. */
    private val held = mutableListOf<Any>()
    /**
     * Submits one stat immediately and returns the result, which carries the updated aggregate.
     */
    private fun Stats.now(name: String, value: Long) = env.await<Stats.SubmitStatResult> { answer ->
        submitStatNow(StatItem(name, value), Stats.SubmitStatCallback(answer).also { held.add(it) })
    }
    private fun Stats.aggregated(name: String) = env.await<Stats.AggregatedStatResult> { answer ->
        getAggregatedStat(name, Stats.AggregatedStatCallback(answer).also { held.add(it) })
    }

    @Test
    fun submittedStatsAreAggregatedAndReadBack() {
        val stats = env.sdk.createStats()
        stats.submitStat(StatItem("songs_played", 2))
        // Worked sum: the queued 2 plus this 3 gives 5, so the aggregate already includes the stat
        // submitted earlier with submitStat.
        val now = stats.now("songs_played", 3)
        assertEquals(StatsStatus.OK, now.status)
        assertEquals(5L, now.aggregatedStat!!.value)
        stats.submitStat(StatItem("songs_played", 4))
        // 5 plus the queued 4 gives 9, so the queued stat is counted by the time the aggregate is
        // read.
        assertEquals(9L, stats.aggregated("songs_played").aggregatedStat!!.value)

        // An unknown name gives ERROR_UNKNOWN_STAT from both the immediate submit and the
        // aggregate read, and each still answers through its callback.
        assertEquals(StatsStatus.ERROR_UNKNOWN_STAT, stats.now("no_such_stat", 1).status)
        assertEquals(StatsStatus.ERROR_UNKNOWN_STAT, stats.aggregated("no_such_stat").status)
    }

    @Test
    fun leaderboardInfoEntriesAndPaging() {
        // Ranked by high_score: other 500, kid 300, guarded (the player here) 300, player 100.
        for ((profile, score) in listOf("profile-2-1" to 500, "profile-1-2" to 300, "profile-1-3" to 300, "profile-1-1" to 100)) {
            env.post(profile, "SubmitStatsBatch", """{"statsArray":[{"statDefinitionName":"high_score","statValue":$score,"idempotentKey":"$profile"}]}""")
        }
        // Reads from here on run as profile-1-3, the second of the two 300 scores.
        env.profile = "profile-1-3"
        val boards = env.sdk.createLeaderboards()
        val info = env.await<Leaderboards.LeaderboardInfoResult> { boards.getLeaderboardInfo("top_scores", it) }
        assertEquals(LeaderboardStatus.OK, info.status)
        assertEquals(4, info.info!!.count)

        // Asking for 2 from the top gives ranks 1 and 2 with scores 500 and 300. More entries
        // follow, and none come before.
        val top = env.await<Leaderboards.LeaderboardEntriesResult> { boards.getTopEntries("top_scores", 2, it) }.page!!
        assertEquals(listOf(500L, 300L), top.leaderboardEntries.map { it.score })
        assertEquals(listOf(1, 2), top.leaderboardEntries.map { it.rank })
        assertTrue(top.hasMoreAfterEnd())
        assertFalse(top.hasMoreBeforeStart())

        val around = env.await<Leaderboards.LeaderboardEntriesResult> { boards.getEntriesAroundCurrentPlayer("top_scores", 3, it) }.page!!
        // Three entries centred on the player at position 3 cover positions 2 to 4. Only the
        // current player's handle is set; the neighbours' handles are null.
        assertEquals(listOf(null, "guarded_one", null), around.leaderboardEntries.map { it.playerIdentity.handle })

        val own = env.await<Leaderboards.LeaderboardEntryResult> { boards.getCurrentPlayerEntry("top_scores", it) }.leaderboardEntry!!
        // The tie at 300 shares rank 2 while positions stay distinct, so the current player has
        // rank 2 but position 3.
        assertEquals(listOf(2, 3, 300L, "guarded_one"), listOf(own.rank, own.position, own.score, own.playerIdentity.handle))

        val next = env.await<Leaderboards.LeaderboardEntriesResult> {
            // Paging forward from the top page's end cursor gives positions 3 and 4, the last two
            // of the four entries, so nothing follows.
            boards.getMoreEntries("top_scores", top.endCursor!!, 2, FetchDirection.AFTER, it)
        }.page!!
        assertEquals(listOf(3, 4), next.leaderboardEntries.map { it.position })
        assertFalse(next.hasMoreAfterEnd())
        val back = env.await<Leaderboards.LeaderboardEntriesResult> {
            // Paging back from that page's start cursor gives the two entries before position 3.
            boards.getMoreEntries("top_scores", next.startCursor!!, 2, FetchDirection.BEFORE, it)
        }.page!!
        assertEquals(listOf(1, 2), back.leaderboardEntries.map { it.position })

        assertEquals(LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD,
            env.await<Leaderboards.LeaderboardInfoResult> { boards.getLeaderboardInfo("no_such_board", it) }.status)
    }

    @Test
    fun aPlayerWithNoScoreHasNoEntry() {
        // Only another profile has a score, so the current player has no entry, and both reads
        // centred on the player report ERROR_ENTRY_NOT_FOUND.
        env.post("profile-2-1", "SubmitStatsBatch", """{"statsArray":[{"statDefinitionName":"high_score","statValue":500,"idempotentKey":"k"}]}""")
        env.profile = "profile-1-3"
        val boards = env.sdk.createLeaderboards()
        assertEquals(LeaderboardStatus.ERROR_ENTRY_NOT_FOUND,
            env.await<Leaderboards.LeaderboardEntryResult> { boards.getCurrentPlayerEntry("top_scores", it) }.status)
        assertEquals(LeaderboardStatus.ERROR_ENTRY_NOT_FOUND,
            env.await<Leaderboards.LeaderboardEntriesResult> { boards.getEntriesAroundCurrentPlayer("top_scores", 3, it) }.status)
    }
}
