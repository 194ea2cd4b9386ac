/*
 * Contract for a request that submits stats synchronously and returns their submit results.
 */
package com.netflix.nfgsdk.internal.stats.request

import com.netflix.android.api.stats.Stats

interface StatsRequest {
    fun submitStats(): List<Stats.SubmitStatResult>
}
