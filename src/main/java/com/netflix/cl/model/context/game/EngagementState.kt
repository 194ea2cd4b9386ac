package com.netflix.cl.model.context.game

import com.netflix.cl.model.context.ClContext
import com.netflix.cl.model.game.EngagementType

/**
 * Whether the user is engaged with the app.
 */
class EngagementState(
    val engagementType: EngagementType?,
) : ClContext()
