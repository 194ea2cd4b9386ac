package com.netflix.nfgsdk.internal.cloudsave.slot

import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.util.CloudSaveUtils
import com.netflix.nfgsdk.internal.graphql.data.start as SaveSlotMutation
import com.netflix.nfgsdk.internal.graphql.data.type.InternalServerError
import com.netflix.nfgsdk.internal.graphql.data.type.SaveSlotSuccess
import com.netflix.nfgsdk.internal.graphql.data.type.SizeLimitExceeded
import com.netflix.nfgsdk.internal.graphql.data.type.SlotConflict
import com.netflix.nfgsdk.internal.graphql.data.type.SlotLimitExceeded
import com.netflix.nfgsdk.internal.graphql.data.type.ValidationError

/**
 * Sends one save mutation for a slot and maps the server's result type to a MutateSlotResponse
 * status.
 */
internal class MutateSlotErrorHandler(
    private val slotId: String,
    private val snapshotId: String?,
    private val base64String: String,
    private val requestUuid: String,
    private val userAgent: UserAgent,
    private val profileGuid: String
) {
    suspend fun toResponse(): MutateSlotResponse {
        // The checksum is computed from the exact base64 payload sent with it. A null snapshotId
        // is passed through unchanged.
        val mutation = SaveSlotMutation(slotId, snapshotId, base64String, CloudSaveUtils.checksum(base64String))
        // Runs under profileGuid, unlike deletes, which use plain mutate.
        val mutationCall = userAgent.graphQLClient().mutateAsProfile(mutation, null, profileGuid)
        // No result at all is treated as a network failure
        val result = mutationCall.c?.saveSlot
            ?: return CloudSaveUtils.errorResponse(slotId, requestUuid, CloudSaveStatus.ERROR_NETWORK, null, null)

        // The result is a union. Its typename picks the branch and is compared against each
        // generated type's name.
        return when (result.typename) {
            SaveSlotSuccess.type.a() -> MutateSlotResponse(
                responseStatus = CloudSaveStatus.OK,
                slotId,
                currentSnapshotId = result.onSaveSlotSuccess?.slot?.snapshot?.snapshotDetails?.snapshotId,
                base64String = result.onSaveSlotSuccess?.slot?.snapshot?.snapshotDetails?.content?.base64String,
                errorDescription = null,
                requestUuid = requestUuid,
                remoteTimestamp = result.onSaveSlotSuccess?.slot?.snapshot?.snapshotDetails?.timestamp.toString()
            )
            // A conflict is not built as an error response. It returns the server's current
            // snapshot, so the caller can see the version that won.
            SlotConflict.type.a() -> MutateSlotResponse(
                responseStatus = CloudSaveStatus.SLOT_CONFLICT,
                slotId,
                currentSnapshotId = result.onSlotConflict?.currentSnapshot?.snapshotDetails?.snapshotId,
                base64String = result.onSlotConflict?.currentSnapshot?.snapshotDetails?.content?.base64String,
                errorDescription = null,
                requestUuid = requestUuid,
                remoteTimestamp = result.onSlotConflict?.currentSnapshot?.snapshotDetails?.timestamp?.toString()
            )
            InternalServerError.type.a() -> CloudSaveUtils.errorResponse(
                slotId,
                requestUuid,
                CloudSaveStatus.ERROR_INTERNAL,
                null,
                null
            )
            SlotLimitExceeded.type.a() -> CloudSaveUtils.errorResponse(
                slotId,
                requestUuid,
                CloudSaveStatus.ERROR_SLOT_LIMIT_EXCEEDED,
                null,
                null
            )
            SizeLimitExceeded.type.a() -> CloudSaveUtils.errorResponse(
                slotId,
                requestUuid,
                CloudSaveStatus.ERROR_SIZE_LIMIT_EXCEEDED,
                null,
                null
            )
            // Validation errors are the only case here that forwards the server's message.
            ValidationError.type.a() -> CloudSaveUtils.errorResponse(
                slotId,
                requestUuid,
                CloudSaveStatus.ERROR_VALIDATION,
                null,
                result.onValidationError?.message
            )
            else -> {
                // Any result type not listed here, including new ones, is reported as an internal
                // error.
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
