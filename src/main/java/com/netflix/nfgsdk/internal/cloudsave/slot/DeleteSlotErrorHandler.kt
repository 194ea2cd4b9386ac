package com.netflix.nfgsdk.internal.cloudsave.slot

import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.util.CloudSaveUtils
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressDeleteSlotMutation as DeleteSlotMutation
import com.netflix.nfgsdk.internal.graphql.data.type.DeleteSlotSuccess
import com.netflix.nfgsdk.internal.graphql.data.type.UnknownSlotId
import com.netflix.nfgsdk.internal.graphql.data.type.ValidationError

/**
 * Deletes a slot and maps the result to a MutateSlotResponse. Deletes carry no request id, so
 * requestUuid is always empty.
 */
internal class DeleteSlotErrorHandler(
    private val slotId: String,
    private val userAgent: UserAgent
) {
    suspend fun toResponse(): MutateSlotResponse {
        val req = DeleteSlotMutation(slotId)
        // Plain mutate, not mutateAsProfile, so no profile is passed for deletes.
        val mutationCall = userAgent.graphQLClient().mutate(req)
        // No result at all is treated as a network failure
        val result = mutationCall.c?.deleteSlot
            ?: return CloudSaveUtils.errorResponse(slotId, "", CloudSaveStatus.ERROR_NETWORK, null, null)

        return when (result.typename) {
            // On success the response echoes the snapshot details returned with the deletion.
            DeleteSlotSuccess.type.a() -> MutateSlotResponse(
                responseStatus = CloudSaveStatus.OK,
                slotId,
                currentSnapshotId = result.onDeleteSlotSuccess?.snapshot?.snapshotDetails?.snapshotId,
                base64String = result.onDeleteSlotSuccess?.snapshot?.snapshotDetails?.content?.base64String,
                errorDescription = null,
                requestUuid = "",
                remoteTimestamp = result.onDeleteSlotSuccess?.snapshot?.snapshotDetails?.timestamp?.toString()
            )
            UnknownSlotId.type.a() -> CloudSaveUtils.errorResponse(
                slotId,
                "",
                CloudSaveStatus.ERROR_UNKNOWN_SLOT_ID,
                null,
                null
            )
            // Only validation errors forward the server's message.
            ValidationError.type.a() -> CloudSaveUtils.errorResponse(
                slotId,
                "",
                CloudSaveStatus.ERROR_VALIDATION,
                null,
                result.onValidationError?.message
            )
            else -> {
                // Unlisted result types fall back to an internal error.
                CloudSaveUtils.errorResponse(
                    slotId,
                    "",
                    CloudSaveStatus.ERROR_INTERNAL,
                    null,
                    null
                )
            }
        }
    }
}
