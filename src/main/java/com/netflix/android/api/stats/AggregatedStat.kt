package com.netflix.android.api.stats

/**
 * A stat's value aggregated by the server.
 */
class AggregatedStat(
    @JvmField val name: String,
    @JvmField val value: Long,
)
