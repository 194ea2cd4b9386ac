package com.netflix.cl.model

import org.json.JSONException
import org.json.JSONObject

/**
 * Anything client logging sends: it turns into the JSON object that goes out.
 */
interface TrackingInfo {
    @Throws(JSONException::class)
    fun toJSONObject(): JSONObject
}
