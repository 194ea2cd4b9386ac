package com.netflix.nfgsdk.internal.stats.logging

import com.netflix.android.api.stats.StatsStatus
import com.netflix.nfgsdk.internal.stats.db.Stat
import com.netflix.nfgsdk.internal.stats.listener.StatsListener

/**
 * The stats client-logging calls StatsImpl makes (ClStatsLogger implements it). It is also the stats database's
 * listener: each change logs the stats left as a database summary.
 */
interface StatsLogger : StatsListener {
    fun logException(status: StatsStatus, throwable: Throwable)

    fun logStatDbSummary(stats: List<Stat>)

    fun logGetAggregatedStat(statName: String)

    fun logGetAggregatedStatResult(statName: String, status: String)

    fun logSubmitStat(stat: Stat, submitNowRequest: Boolean)

    fun logSubmitStatResult(stat: Stat, status: String, submitNowRequest: Boolean)

    override fun onStatsChanged(stats: List<Stat>) = logStatDbSummary(stats)
}
