package com.netflix.mediaclient.util

import org.json.JSONObject

/**
 * The payload of a local notification the game scheduled: its id and its data, read from the JSON
 * the game reports (a malformed payload throws JSONException).
 */
class LocalNotificationPayload(jsonData: String) {
    private val json = JSONObject(jsonData)

    fun getId(): String? = if (json.has("id")) json.optString("id") else null

    fun getData(): String? = if (json.has("data")) json.optString("data") else null
}
