package com.netflix.nfgsdk.internal.cloudsave.request

import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.result.SlotErrorFactory
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressReadSlotQuery as GetSlotQuery
import com.netflix.nfgsdk.internal.graphql.data.type.SlotConflictError
import com.netflix.nfgsdk.internal.graphql.data.type.SlotSuccess
import com.netflix.nfgsdk.internal.graphql.data.type.UnknownSlotIdError
import com.netflix.nfgsdk.internal.graphql.data.type.ValidationError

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
    suspend fun fetchResult(): SlotResult {
        val query = GetSlotQuery(
            slotId = slotId,
            slotSnapshotId = snapshotId
        )
        val graphQLData = userAgent.graphQLRepository().query(query, null, profileGuid = profileGuid)
        val responseData = graphQLData.c?.slot()
            ?: return SlotErrorFactory.create(
                slotId,
                requestUuid,
                CloudSaveStatus.ERROR_NETWORK,
                null,
                null
            )
        // The typename of the slot result tells which outcome the server reported
        when (responseData.typename()) {
            SlotSuccess.type().a() -> {
                return SlotResult(
                    CloudSaveStatus.OK,
                    responseData.asSuccess()?.slotId() ?: slotId,
                    responseData.asSuccess()?.snapshotId(),
                    null,
                    null,
                    requestUuid,
                    null
                )
            }

            SlotConflictError.type().a() -> {
                return SlotResult(
                    CloudSaveStatus.SLOT_CONFLICT,
                    slotId,
                    responseData.asConflict()?.conflictingSlot()?.slotFragment()?.slotId(),
                    responseData.asConflict()?.conflictingSlot()?.slotFragment()?.origin()?.id(),
                    null,
                    requestUuid,
                    responseData.asConflict()?.conflictingSlot()?.slotFragment()?.details()?.toString()
                )
            }

            UnknownSlotIdError.type().a() -> {
                return SlotErrorFactory.create(
                    slotId,
                    requestUuid,
                    CloudSaveStatus.ERROR_UNKNOWN_SLOT_ID,
                    null,
                    null
                )
            }

            ValidationError.type().a() -> {
                return SlotErrorFactory.create(
                    slotId,
                    requestUuid,
                    CloudSaveStatus.ERROR_VALIDATION,
                    null,
                    responseData.asValidationError()?.message()
                )
            }

            else -> {
                return SlotErrorFactory.create(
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
