/*
 * Supplies the workflow that submits stats: the cached one when set, otherwise a new
 * DefaultSubmitStatWorkflow built from the given user agent, stats and label.
 */
package com.netflix.nfgsdk.internal.stats.network

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.stats.db.Stat

class SubmitStatWorkflowProvider {
    companion object {
        /**
         * Cached workflow, returned instead of a new one when set
         */
        private var workflow: SubmitStatWorkflow? = null

        fun currentWorkflow(): SubmitStatWorkflow? {
            return workflow
        }

        fun obtain(
            userAgent: UserAgent,
            statList: List<Stat>,
            label: String?
        ): SubmitStatWorkflow {
            // When a cached workflow exists, the passed stats and label are ignored.
            return currentWorkflow() ?: DefaultSubmitStatWorkflow(userAgent, statList, label)
        }
    }
}
