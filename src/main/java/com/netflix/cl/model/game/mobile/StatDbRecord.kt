package com.netflix.cl.model.game.mobile

import com.netflix.cl.model.JsonModel
import com.netflix.cl.model.game.StatItem

/**
 * One stat of the stats database.
 */
class StatDbRecord(
    val id: String?,
    val statItem: StatItem?,
    val state: String?,
    val retryCount: Long?,
) : JsonModel()
