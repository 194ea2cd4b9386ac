package com.netflix.nfgsdk.internal.cloudsave.db

data class Slot(
    val profileGuid: String,
    val slotId: String,
    val content: String?,
    val state: Int,
    val lastSnapshotId: String?,
    val requestUuid: String?,
    val remoteTimestamp: String?,
) {
    /**
     * Pending only for a LOCAL row without content; LOCAL rows with content are not pending.
     */
    fun isLocalPending() = state == SlotState.LOCAL.ordinal && content == null
}
