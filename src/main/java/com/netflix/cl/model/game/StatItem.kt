package com.netflix.cl.model.game

import com.netflix.cl.model.JsonModel

/**
 * A stat: its name, value and time.
 */
class StatItem(
    val name: String?,
    val value: Long?,
    val timestamp: String?,
) : JsonModel()
