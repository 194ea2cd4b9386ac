/*
 * Reads one save slot through a GraphQL query run under the given profile, then turns the typed
 * server result into a slot response carrying a status and the request UUID. Success yields the
 * slot's current snapshot ID, base64 data and creation timestamp. Each error typename maps to its
 * own status, mostly through the error factory.
 */
package com.netflix.nfgsdk.internal.cloudsave.request

import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.mediaclient.service.user.UserAgent
import w0.c
import com.netflix.nfgsdk.internal.cloudsave.slot.MutateSlotResponse as SlotResult
import com.netflix.nfgsdk.internal.cloudsave.util.CloudSaveUtils as SlotErrorFactory
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressReadSlotQuery as GetSlotQuery

/**
 * Slot related request used to access slot's data.
 */
internal class SlotRequest constructor(
    private val slotId: String,
    private val snapshotId: String?,
    private val requestUuid: String,
    private val userAgent: UserAgent,
    private val profileGuid: String
) {
    /**
     * Every return echoes requestUuid, so the caller can match the result to the request that
     * produced it.
     */
    suspend fun fetchResult(): SlotResult {
        val query = GetSlotQuery(
            slotName = slotId
        )
        val graphQLData = userAgent.graphQLRepository().query(query, null, profileGuid = profileGuid)
        // A response with no slot at all is reported as a network error rather than as a slot
        // error from the server.
        val responseData = graphQLData.c?.ngpProgress_slot
            ?: return SlotErrorFactory.errorResponse(
                slotId,
                requestUuid,
                CloudSaveStatus.ERROR_NETWORK,
                null,
                null
            )
        // The typename of the slot result tells which outcome the server reported
        when (responseData.__typename) {
            "NGPProgress_Slot" -> {
                // A missing link anywhere in this chain leaves snapshot null, so the ID, data and
                // timestamp are all null while the status stays OK.
                val snapshot = responseData.onNGPProgress_Slot?.currentSnapshot?.snapshot
                // Uses the slot client ID the server returned and falls back to the requested
                // slotId when it is missing.
                return SlotResult(
                    CloudSaveStatus.OK,
                    responseData.onNGPProgress_Slot?.slotClientId ?: slotId,
                    snapshot?.id,
                    snapshot?.directDownload?.base64Data,
                    null,
                    requestUuid,
                    snapshot?.createTimestamp?.toString()
                )
            }

            // A read names no snapshot, so the server reports no conflict for it.
            "NGPProgress_SlotConflictError" -> {
                return SlotResult(
                    CloudSaveStatus.SLOT_CONFLICT,
                    slotId,
                    null,
                    null,
                    null,
                    requestUuid,
                    null
                )
            }

            "NGPProgress_SlotNotFoundError" -> {
                return SlotErrorFactory.errorResponse(
                    slotId,
                    requestUuid,
                    CloudSaveStatus.ERROR_UNKNOWN_SLOT_ID,
                    null,
                    null
                )
            }

            "NGPProgress_ValidationError" -> {
                // This is the only branch that passes along a description from the server, as the
                // factory's last argument.
                return SlotErrorFactory.errorResponse(
                    slotId,
                    requestUuid,
                    CloudSaveStatus.ERROR_VALIDATION,
                    null,
                    responseData.onNGPProgress_ValidationError?.description
                )
            }

            else -> {
                // Any typename not listed above is treated as an internal error.
                return SlotErrorFactory.errorResponse(
                    slotId,
                    requestUuid,
                    CloudSaveStatus.ERROR_INTERNAL,
                    null,
                    null
                )
            }
        }
    }
}
