package com.netflix.nfgsdk.internal.stats.listener

import com.netflix.nfgsdk.internal.stats.db.Stat

/**
 * Told the stats left in the database after each change.
 */
interface StatsListener {
    fun onStatsChanged(stats: List<Stat>)
}
