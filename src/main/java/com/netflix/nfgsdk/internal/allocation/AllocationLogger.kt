/*
 * Converts synthetic test allocations into a map from test id string to cell, and adds that map to
 * the logger's context as test allocations.
 */
package com.netflix.nfgsdk.internal.allocation

import com.netflix.cl.Logger
import com.netflix.cl.model.context.TestAllocations
import com.netflix.nfgsdk.internal.graphql.data.AllocateSyntheticTestsMutation as SyntheticAllocationQuery
import org.json.JSONObject

object AllocationLogger {
    fun logAllocations(allocations: List<SyntheticAllocationQuery.AllocateSyntheticTest>) {
        // If two entries share a test id, the last one's cell is kept.
        val allocationMap = allocations.associate {
            it.testId.toString() to it.cell
        }

        Logger.addContext(TestAllocations(JSONObject(allocationMap)))
    }
}
