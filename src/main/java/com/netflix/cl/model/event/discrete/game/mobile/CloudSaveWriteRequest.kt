package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.mobile.CloudSaveRequestStatus
import com.netflix.cl.model.game.mobile.CloudSaveWriteType

/**
 * A cloud-save write request sent, or its response received.
 */
class CloudSaveWriteRequest(
    val hashedKey: String?,
    val decompressedBytesRequested: Double?,
    val compressedBytesRequested: Double?,
    val status: CloudSaveRequestStatus?,
    val requestType: CloudSaveWriteType?,
    val slotId: String?,
    val errorCode: String?,
) : DiscreteEvent()
