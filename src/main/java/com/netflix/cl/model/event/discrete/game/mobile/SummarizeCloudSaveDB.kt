package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.mobile.CloudSaveDbRecord

/**
 * What the cloud-save database holds.
 */
class SummarizeCloudSaveDB(
    val records: Array<CloudSaveDbRecord>?,
) : DiscreteEvent()
