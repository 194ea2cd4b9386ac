/*
 * Pairs a cloud-save status with a list of slot ids.
 */
package com.netflix.nfgsdk.internal.cloudsave.slot

import com.netflix.android.api.cloudsave.CloudSaveStatus

data class SlotIdsResponse(
    val responseStatus: CloudSaveStatus,
    val slotIds: List<String>
)
