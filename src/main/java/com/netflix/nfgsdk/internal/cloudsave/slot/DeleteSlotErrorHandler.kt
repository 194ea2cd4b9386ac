package com.netflix.nfgsdk.internal.cloudsave.slot

import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.mediaclient.service.user.UserAgent
import w0.c
import com.netflix.nfgsdk.internal.cloudsave.util.CloudSaveUtils
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressDeleteSlotMutation as DeleteSlotMutation

/**
 * Deletes a slot and maps the result to a MutateSlotResponse. The response carries the request
 * uuid of the pending delete, by which the caller finds its row again.
 */
internal class DeleteSlotErrorHandler(
    private val slotId: String,
    private val snapshotId: String?,
    private val requestUuid: String,
    private val userAgent: UserAgent
) {
    suspend fun toResponse(): MutateSlotResponse {
        val req = DeleteSlotMutation(slotId, snapshotId)
        // Plain mutate, not mutateAsProfile, so no profile is passed for deletes.
        val mutationCall = userAgent.graphQLClient().mutate(req)
        // No result at all is treated as a network failure
        val result = mutationCall.c?.ngpProgress_deleteSlot
            ?: return CloudSaveUtils.errorResponse(slotId, requestUuid, CloudSaveStatus.ERROR_NETWORK, null, null)

        return when (result.__typename) {
            // On success the response echoes the snapshot id the deletion removed.
            "NGPProgress_DeleteSlotSuccess" -> MutateSlotResponse(
                responseStatus = CloudSaveStatus.OK,
                slotId,
                currentSnapshotId = result.onNGPProgress_DeleteSlotSuccess?.lastSnapshotId,
                base64String = null,
                errorDescription = null,
                requestUuid = requestUuid,
                remoteTimestamp = null
            )
            "NGPProgress_SlotNotFoundError" -> CloudSaveUtils.errorResponse(
                slotId,
                requestUuid,
                CloudSaveStatus.ERROR_UNKNOWN_SLOT_ID,
                null,
                null
            )
            // Only validation errors forward the server's message.
            "NGPProgress_ValidationError" -> CloudSaveUtils.errorResponse(
                slotId,
                requestUuid,
                CloudSaveStatus.ERROR_VALIDATION,
                null,
                result.onNGPProgress_ValidationError?.description
            )
            else -> {
                // Unlisted result types fall back to an internal error.
                CloudSaveUtils.errorResponse(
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
