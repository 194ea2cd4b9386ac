package com.netflix.cl.model.game

/**
 * Stats request kinds. Sent by name.
 */
enum class StatsService {
    fetchAggregatedStat,
    submitStat,
    submitStatNow,
}
