/*
 * Runs a one-time synthetic allocation in the background when the agent initializes, using a
 * GraphQL repository built on the network agent's client.
 */
package com.netflix.mediaclient.service

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.allocation.SyntheticAllocationFetcher as SyntheticAllocator
import com.netflix.nfgsdk.internal.graphql.impl.GraphQLRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyntheticAllocationAgent(
    clientContext: PlatformClientContext,
    dependencies: List<String>
) : ServiceAgent(clientContext, dependencies) {

    override val agentName: String
        get() = "Synthetic Allocation Agent"

    override fun onInit() {
        // The coroutine runs on the IO dispatcher and is never awaited. Any Exception is only
        // logged, including the one graphQlClient throws when there is no NetworkAgent.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                Log.d(
                    "nf_synthetic_allocation",
                    "Performing synthetic allocation"
                )
                val context = clientContext.applicationContext
                SyntheticAllocator(
                    context,
                    GraphQLRepositoryImpl(graphQlClient()),
                ).doSyntheticAllocation()
            } catch (e: Exception) {
                Log.w(
                    "nf_synthetic_allocation",
                    e,
                    "Synthetic allocation failed"
                )
            }
        }

        // Reports OK right after launching, so readiness listeners are released before the
        // allocation finishes, whatever its result.
        this.onInitComplete(CommonStatus.OK)
    }
}
