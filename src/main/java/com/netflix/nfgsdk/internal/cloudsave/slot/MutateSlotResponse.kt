package com.netflix.nfgsdk.internal.cloudsave.slot

import com.netflix.android.api.cloudsave.CloudSaveStatus

/**
 * Shared by save and delete results. requestUuid is empty for deletes.
 */
data class MutateSlotResponse(
    val responseStatus: CloudSaveStatus,
    val slotId: String,
    val currentSnapshotId: String?,
    val base64String: String?,
    val errorDescription: String?,
    val requestUuid: String,
    val remoteTimestamp: String?
)
