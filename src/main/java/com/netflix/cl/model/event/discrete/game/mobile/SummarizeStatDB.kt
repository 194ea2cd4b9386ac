package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.mobile.StatDbRecord

/**
 * What the stats database holds.
 */
class SummarizeStatDB(
    val records: Array<StatDbRecord>?,
) : DiscreteEvent()
