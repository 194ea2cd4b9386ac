package com.netflix.nfgsdk.internal.stats.network

import com.netflix.android.api.stats.Stats
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.stats.db.Stat
import com.netflix.nfgsdk.internal.stats.request.SubmitStatBatchRequest

/** A batch submit: its per-stat results, in the batch's order. */
interface SubmitStatWorkflow {
    val results: List<Stats.SubmitStatResult>
}

/** Submits the stats as one SubmitStatBatchRequest under the label (the profile guid) when the results are read. */
class DefaultSubmitStatWorkflow(
    private val userAgent: UserAgent,
    private val statList: List<Stat>,
    private val label: String?
) : SubmitStatWorkflow {
    override val results: List<Stats.SubmitStatResult> by lazy {
        SubmitStatBatchRequest(userAgent, statList, label).submitStats()
    }
}
