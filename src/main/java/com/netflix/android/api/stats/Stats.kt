package com.netflix.android.api.stats

/**
 * API to submit stats and read their aggregated values.
 */
interface Stats {
    fun submitStat(statItem: StatItem)

    fun submitStatNow(statItem: StatItem, callback: SubmitStatCallback)

    fun getAggregatedStat(statName: String, callback: AggregatedStatCallback)

    /**
     * Result of [submitStatNow]: the submitted stat and, when the server returned it, its
     * aggregated value.
     */
    data class SubmitStatResult(
        @JvmField val status: StatsStatus,
        @JvmField val submittedStat: StatItem,
        @JvmField val aggregatedStat: AggregatedStat? = null,
    )

    /**
     * Result of [getAggregatedStat].
     */
    class AggregatedStatResult(
        @JvmField val status: StatsStatus,
        @JvmField val aggregatedStat: AggregatedStat? = null,
    )

    fun interface SubmitStatCallback {
        fun onResult(result: SubmitStatResult)
    }

    fun interface AggregatedStatCallback {
        fun onResult(result: AggregatedStatResult)
    }
}
