/*
 * Saves a slot's base64 data through a GraphQL mutation sent as a given profile, and turns the
 * typed result into a MutateSlotResponse. toResponse builds the mutation from slotId, snapshotId,
 * the data and its checksum, sends it with mutateAsProfile, then branches on the result's
 * __typename. Success and conflict both fill in the server's current snapshot id, data and
 * creation timestamp. Limit, validation and unrecognised results become error responses through
 * CloudSaveUtils.errorResponse, and a missing result becomes ERROR_NETWORK. Every response carries
 * requestUuid back unchanged.
 */
package com.netflix.nfgsdk.internal.cloudsave.slot

import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.mediaclient.service.user.UserAgent
import w0.c
import com.netflix.nfgsdk.internal.cloudsave.util.CloudSaveUtils
import com.netflix.nfgsdk.internal.graphql.data.start as SaveSlotMutation

internal class MutateSlotErrorHandler(
    private val slotId: String,
    private val snapshotId: String?,
    private val base64String: String,
    private val requestUuid: String,
    private val userAgent: UserAgent,
    private val profileGuid: String
) {
    suspend fun toResponse(): MutateSlotResponse {
        // The checksum is computed from the same base64String that is sent, so within one call the
        // two cannot differ.
        val mutation = SaveSlotMutation(slotId, snapshotId, base64String, CloudSaveUtils.checksum(base64String))
        // profileGuid is handed to mutateAsProfile, and its second argument is passed as null.
        val mutationCall = userAgent.graphQLClient().mutateAsProfile(mutation, null, profileGuid)
        // No result at all is treated as a network failure
        val result = mutationCall.c?.ngpProgress_saveSlot
            ?: return CloudSaveUtils.errorResponse(slotId, requestUuid, CloudSaveStatus.ERROR_NETWORK, null, null)

        // On SLOT_CONFLICT the fields describe the snapshot already on the server, not the one
        // sent. Any null step in a chain leaves that field null, and timestamps become strings
        // through toString.
        return when (result.__typename) {
            "NGPProgress_SaveSlotSuccess" -> MutateSlotResponse(
                responseStatus = CloudSaveStatus.OK,
                slotId,
                currentSnapshotId = result.onNGPProgress_SaveSlotSuccess?.slot?.currentSnapshot?.snapshot?.id,
                base64String = result.onNGPProgress_SaveSlotSuccess?.slot?.currentSnapshot?.snapshot?.directDownload?.base64Data,
                errorDescription = null,
                requestUuid = requestUuid,
                remoteTimestamp = result.onNGPProgress_SaveSlotSuccess?.slot?.currentSnapshot?.snapshot?.createTimestamp?.toString()
            )
            "NGPProgress_SlotConflictError" -> MutateSlotResponse(
                responseStatus = CloudSaveStatus.SLOT_CONFLICT,
                slotId,
                currentSnapshotId = result.onNGPProgress_SlotConflictError?.currentSnapshot?.snapshot?.id,
                base64String = result.onNGPProgress_SlotConflictError?.currentSnapshot?.snapshot?.directDownload?.base64Data,
                errorDescription = null,
                requestUuid = requestUuid,
                remoteTimestamp = result.onNGPProgress_SlotConflictError?.currentSnapshot?.snapshot?.createTimestamp?.toString()
            )
            "NGPProgress_SlotLimitExceededError" -> CloudSaveUtils.errorResponse(
                slotId,
                requestUuid,
                CloudSaveStatus.ERROR_SLOT_LIMIT_EXCEEDED,
                null,
                null
            )
            "NGPProgress_SizeLimitExceededError" -> CloudSaveUtils.errorResponse(
                slotId,
                requestUuid,
                CloudSaveStatus.ERROR_SIZE_LIMIT_EXCEEDED,
                null,
                null
            )
            "NGPProgress_ValidationError" -> CloudSaveUtils.errorResponse(
                slotId,
                requestUuid,
                CloudSaveStatus.ERROR_VALIDATION,
                null,
                result.onNGPProgress_ValidationError?.description
            )
            else -> {
                // Any __typename not matched above becomes ERROR_INTERNAL with no description.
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
