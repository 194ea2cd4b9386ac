package com.netflix.cl.model.event.discrete

import org.json.JSONObject

/**
 * Free-form debug data.
 */
class DebugEvent(
    val data: JSONObject?,
) : DiscreteEvent()
