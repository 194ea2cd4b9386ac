package com.netflix.nfgsdk.internal.messaging

import com.netflix.cl.model.TrackingInfo
import com.netflix.mediaclient.Log
import org.json.JSONObject

/**
 * Builds a tracking JSON object from a push payload string, holding at most trackingUuid,
 * messageUuid and messageGuid. If localTrackingGuid is present, it first fills all three keys.
 * Then a nested trackingInfo, if it parses, becomes the source, and any of the three fields found
 * in the source overwrite the earlier values. Any parse failure is logged, and the object may end
 * up empty.
 */
internal class PushTrackingInfo(jsonData: String?) : TrackingInfo {
    private val logTag = "pushTrackingInfo"
    private val jsonTrackingInfo = JSONObject()
    private val trackingInfoKey = "trackingInfo"
    private val localTrackingGuidKey = "localTrackingGuid"
    private val messageUuidKey = "messageUuid"
    private val trackingUuidKey = "trackingUuid"
    private val messageGuidKey = "messageGuid"

    init {
        if (jsonData != null) {
            try {
                // If jsonData is not a JSON object, the outer catch leaves the result empty.
                var payload = JSONObject(jsonData)
                if (payload.has(localTrackingGuidKey)) {
                    val localTrackingGuid = payload.optString(localTrackingGuidKey)
                    jsonTrackingInfo.putOpt(trackingUuidKey, localTrackingGuid)
                    jsonTrackingInfo.putOpt(messageUuidKey, localTrackingGuid)
                    jsonTrackingInfo.putOpt(messageGuidKey, localTrackingGuid)
                }
                if (payload.has(trackingInfoKey)) {
                    // optString returns the value as text, so both a nested object and a JSON
                    // string holding an object parse below.
                    val s = payload.optString(trackingInfoKey)
                    try {
                        // If parsing fails, the top-level payload stays as the source. For
                        // example, {"localTrackingGuid":"g","trackingInfo":{"messageUuid":"m"}}
                        // gives trackingUuid "g", messageUuid "m" and messageGuid "g".
                        payload = JSONObject(s)
                    } catch (e: Exception) {
                        Log.info(logTag, "can't parse push trackingInfo ")
                    }
                }
                copyField(trackingUuidKey, payload, jsonTrackingInfo)
                copyField(messageUuidKey, payload, jsonTrackingInfo)
                copyField(messageGuidKey, payload, jsonTrackingInfo)
            } catch (e: Exception) {
                Log.info(logTag, "can't parse push payload")
            }
        }
    }

    private fun copyField(field: String, src: JSONObject, dest: JSONObject) {
        try {
            if (src.has(field)) {
                // Values are always stored as strings, whatever their type in the source.
                dest.putOpt(field, src.optString(field))
            }
        } catch (e: Exception) {
            Log.info(logTag, "can't parse $field")
        }
    }

    /**
     * The same mutable instance is returned each time, so changes made by a caller also appear in
     * later toString output.
     */
    override fun toJSONObject(): JSONObject = jsonTrackingInfo
    override fun toString(): String = jsonTrackingInfo.toString()
}
