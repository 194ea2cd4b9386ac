package com.netflix.nfgsdk.internal.cloudsave.slot

import com.netflix.android.api.cloudsave.CloudSaveStatus

/**
 * Shared by save and delete results; requestUuid is that of the request answered. The delete flow
 * reads the fields by the method names below.
 */
data class MutateSlotResponse(
    val responseStatus: CloudSaveStatus,
    val slotId: String,
    val currentSnapshotId: String?,
    val base64String: String?,
    val errorDescription: String?,
    val requestUuid: String,
    val remoteTimestamp: String?
) {
    fun slotId() = slotId
    fun uuid() = requestUuid
    fun status() = responseStatus
    fun errorDetail() = errorDescription
}
