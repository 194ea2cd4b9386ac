/*
 * Static helpers that convert between stored Stat rows and API StatItem values, wrap them in
 * submit and aggregate results, and judge whether a stored stat is still fresh. toStat stamps each
 * new row with a random UUID and the current wall-clock time. toStatItem keeps only the name and
 * value.
 */
package com.netflix.nfgsdk.internal.stats

import com.netflix.android.api.stats.AggregatedStat
import com.netflix.android.api.stats.StatItem
import com.netflix.android.api.stats.Stats.AggregatedStatResult
import com.netflix.android.api.stats.Stats.SubmitStatResult
import com.netflix.android.api.stats.StatsStatus
import com.netflix.nfgsdk.internal.stats.db.Stat
import java.util.UUID
import java.util.concurrent.TimeUnit

class StatsUtils {

    companion object {

        fun submitStat(status: StatsStatus, stat: Stat, aggregate: AggregatedStat? = null): SubmitStatResult
                = SubmitStatResult(status, toStatItem(stat), aggregate)

        fun aggregate(status: StatsStatus, stat: AggregatedStat? = null): AggregatedStatResult
                = AggregatedStatResult(status, stat)

        fun submitAll(status: StatsStatus, statsList: List<Stat>): List<SubmitStatResult> {
            val res = mutableListOf<SubmitStatResult>()
            // Each stat yields one result with the same status, in input order, and an empty list
            // yields an empty list.
            statsList.forEach { res.add(StatsUtils.submitItem(status, StatsUtils.toStatItem(it))) }
            return res
        }

        fun submitItem(status: StatsStatus, statItem: StatItem, aggregate: AggregatedStat? = null): SubmitStatResult
                = SubmitStatResult(status, statItem, aggregate)

        fun toStat(statItem: StatItem, profileGuid: String): Stat
                = Stat(newId(), profileGuid, statItem.name, statItem.value, now())

        fun toStatItem(stat: Stat): StatItem
                = StatItem(stat.name, stat.value)

        fun toGameStatItem(stat: Stat): com.netflix.cl.model.game.StatItem
                = com.netflix.cl.model.game.StatItem(stat.name, stat.value, stat.timestamp.toString())

        fun newId(): String = UUID.randomUUID().toString()
        /**
         * Wall-clock time, so stored timestamps stay comparable across a reboot.
         */
        fun now(): Long = System.currentTimeMillis()

        /**
         * A timestamp of 0 always counts as fresh. Otherwise, a stat stored at 1,000,000 ms stays
         * fresh until now() reaches 22,600,000 ms.
         */
        fun isFresh(stat: Stat): Boolean = (stat.timestamp == 0L || now() < stat.timestamp + ttl())

        fun ttl(): Long = TTL

        /**
         * Six hours, which is 21,600,000 ms.
         */
        private val TTL = TimeUnit.HOURS.toMillis(6)
    }
}
