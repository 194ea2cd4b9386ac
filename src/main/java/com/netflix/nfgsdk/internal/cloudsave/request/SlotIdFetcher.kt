/*
 * Fetches the client IDs of the user's save slots with one GraphQL query and wraps them in a
 * result that also carries a status.
 */
package com.netflix.nfgsdk.internal.cloudsave.request

import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.mediaclient.service.user.UserAgent
import w0.c
import com.netflix.nfgsdk.internal.cloudsave.slot.SlotIdsResponse as SlotIdsResult
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressGetSlotIdsQuery as SlotIdsQuery

/**
 * Async task used to fetch the list of slot IDs from the server.
 */
internal class SlotIdFetcher constructor(private val userAgent: UserAgent) {

    suspend fun fetchSlotIds(): SlotIdsResult {
        val request = SlotIdsQuery()

        val repo = userAgent.graphQLRepository()
        val result = repo.execute(request)

        // A null slot list is the only failure case here; an empty list still returns OK with no
        // IDs.
        result.c?.ngpProgress_slots?.let { slots ->
            val ids = slots.map { it.slotClientId }
            return SlotIdsResult(CloudSaveStatus.OK, ids)
        }
        // Callers get an empty list here instead of null, with the status set to a network error.
        return SlotIdsResult(CloudSaveStatus.ERROR_NETWORK, listOf())
    }
}
