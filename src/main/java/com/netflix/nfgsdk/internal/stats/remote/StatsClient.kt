package com.netflix.nfgsdk.internal.stats.remote

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.stats.db.Stat
import com.netflix.nfgsdk.internal.stats.network.SubmitStatWorkflow
import com.netflix.nfgsdk.internal.stats.network.SubmitStatWorkflowProvider

/**
 * Sends one batch of a profile's stats: the workflow the provider hands out, whose results come one per stat, in
 * the batch's order.
 */
object StatsClient {
    fun submitStats(userAgent: UserAgent, stats: List<Stat>, profileGuid: String): SubmitStatWorkflow =
        SubmitStatWorkflowProvider.obtain(userAgent, stats, profileGuid)
}
