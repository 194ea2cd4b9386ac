package com.netflix.cl.model.game.mobile

import com.netflix.cl.model.JsonModel

/**
 * One slot of the cloud-save database.
 */
class CloudSaveDbRecord(
    val slotId: String?,
    val slotNameLength: Double?,
    val slotStatus: SlotStatus?,
    val lastModified: String?,
    val contentLength: Double?,
    val checkSum: String?,
) : JsonModel()
