package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.mobile.CloudSaveReadType
import com.netflix.cl.model.game.mobile.CloudSaveRequestStatus

/**
 * A cloud-save read request sent, or its response received.
 */
class CloudSaveReadRequest(
    val hashedKey: String?,
    val decompressedBytesRequested: Double?,
    val compressedBytesRequested: Double?,
    val status: CloudSaveRequestStatus?,
    val requestType: CloudSaveReadType?,
    val slotId: String?,
    val errorCode: String?,
) : DiscreteEvent()
