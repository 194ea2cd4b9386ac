/*
 * Holds one stored cloud save slot of a profile, whose state field carries a SlotState ordinal.
 */
package com.netflix.nfgsdk.internal.cloudsave.db

data class Slot(
    @get:JvmName("profileGuid") val profileGuid: String,
    @get:JvmName("slotId") val slotId: String,
    @get:JvmName("content") val content: String?,
    @get:JvmName("state") val state: Int,
    @get:JvmName("lastSnapshotId") val lastSnapshotId: String?,
    @get:JvmName("requestUuid") val requestUuid: String?,
    @get:JvmName("remoteTimestamp") val remoteTimestamp: String?,
) {
    /**
     * True only when state is LOCAL (1) and content is null.
     */
    fun isLocalPending() = state == SlotState.LOCAL.ordinal && content == null
}
