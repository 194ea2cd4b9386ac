package com.netflix.android.api.stats

/**
 * A stat value the game submits.
 */
class StatItem(
    @JvmField val name: String,
    @JvmField val value: Long,
)
