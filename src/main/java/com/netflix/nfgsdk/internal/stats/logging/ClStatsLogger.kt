/*
 * Turns stats activity into Logger events: failures become an ErrorOccurred carrying the status
 * and stack trace, database snapshots become a SummarizeStatDB, and each aggregated fetch or stat
 * submission logs a started event and, in a separate call, a completed event with its result
 * status. The companion object is the StatsLogger, so callers use the class name itself and no
 * state is kept between calls. Start and result calls each pick the submission service from their
 * own flag, so a pair names the same service only when both get the same flag.
 */
package com.netflix.nfgsdk.internal.stats.logging

import com.netflix.android.api.stats.StatsStatus
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.StatEventCompleted
import com.netflix.cl.model.event.discrete.game.StatEventStarted
import com.netflix.cl.model.event.discrete.game.mobile.SummarizeStatDB
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.StatItem
import com.netflix.cl.model.game.StatsService
import com.netflix.cl.model.game.mobile.StatDbRecord
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.stats.StatsUtils
import com.netflix.nfgsdk.internal.stats.db.Stat
import kotlin.math.min

class ClStatsLogger {
    companion object : StatsLogger {
        /**
         * The status name and its numeric value fill the first two ErrorDetails fields and the
         * full stack trace text the fourth; the other two stay null.
         */
        override fun logException(status: StatsStatus, throwable: Throwable) {
            Logger.logEvent(
                ErrorOccurred(
                    ErrorType.statsApi,
                    ErrorDetails(
                        status.name,
                        status.value.toString(),
                        null,
                        Log.getStackTraceString(throwable),
                        null
                    )
                )
            )
        }

        /**
         * The min keeps every index in range: 3 stats give 3 records, 120 give 50, and an empty
         * list logs an empty array.
         */
        override fun logStatDbSummary(stats: List<Stat>) {
            Logger.logEvent(
                SummarizeStatDB(
                    // Only the first 50 stats are summarized
                    Array(min(stats.size, 50)) { index ->
                        val stat = stats[index]
                        // Each record holds the row key, a StatItem with the timestamp as text,
                        // the queued or retrying state from the extension below, and the retry
                        // count widened to Long.
                        StatDbRecord(
                            stat.uniqueKey,
                            StatItem(
                                stat.name,
                                stat.value,
                                stat.timestamp.toString()
                            ),
                            stat.state(),
                            stat.retries.toLong()
                        )
                    }
                )
            )
        }

        /**
         * Only the name is known before the fetch, so the StatItem value is null and its third
         * field empty.
         */
        override fun logGetAggregatedStat(statName: String) {
            Logger.logEvent(
                StatEventStarted(
                    StatItem(statName, null, ""),
                    StatsService.fetchAggregatedStat
                )
            )
        }

        /**
         * Passes 0 where submission results pass the stat's retry count, since a fetch has no
         * stored retries.
         */
        override fun logGetAggregatedStatResult(statName: String, status: String) {
            Logger.logEvent(
                StatEventCompleted(
                    StatItem(statName, null, ""),
                    StatsService.fetchAggregatedStat,
                    0,
                    status
                )
            )
        }

        /**
         * The flag picks submitStatNow over submitStat, so immediate and queued submissions log as
         * different services.
         */
        override fun logSubmitStat(stat: Stat, submitNowRequest: Boolean) {
            val service =
                if (submitNowRequest) StatsService.submitStatNow else StatsService.submitStat
            Logger.logEvent(
                StatEventStarted(
                    StatsUtils.toGameStatItem(stat),
                    service
                )
            )
        }

        /**
         * Same service choice as logSubmitStat; the stat's current retry count goes with the
         * result.
         */
        override fun logSubmitStatResult(stat: Stat, status: String, submitNowRequest: Boolean) {
            val service =
                if (submitNowRequest) StatsService.submitStatNow else StatsService.submitStat
            Logger.logEvent(
                StatEventCompleted(
                    StatsUtils.toGameStatItem(stat),
                    service,
                    stat.retries.toLong(),
                    status
                )
            )
        }
    }
}

/** A stat row's sync state for the database summary: queued until its first failed send, then retrying. */
private fun Stat.state(): String = if (firstSyncTimestamp == 0L) "queued" else "retrying"
