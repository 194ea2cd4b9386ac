package com.netflix.nfgsdk.internal.automation

import android.content.Context
import com.netflix.mediaclient.util.PreferenceUtils
import org.json.JSONArray
import org.json.JSONObject

/**
 * Records the SDK events an automated test waits for: each event as {"event", "data", "time"} appended to the
 * JSON array stored under "automation_events".
 */
class AutomationEventRecorder {
    companion object {
        private const val KEY = "automation_events"

        @Synchronized
        fun record(context: Context, event: String, data: JSONObject?) {
            val events = JSONArray(PreferenceUtils.getString(context, KEY, null) ?: "[]")
            events.put(JSONObject().put("event", event).put("data", data ?: JSONObject.NULL)
                .put("time", System.currentTimeMillis()))
            PreferenceUtils.putString(context, KEY, events.toString())
        }
    }
}
