/*
 * Turns decrypted game-data JSON into a GameData by reading the nested "appid" object and three
 * top-level string fields.
 */
package com.netflix.nfgsdk.internal.gamedata

import org.json.JSONObject

data class GameData(val appId: AppId, val kmgm: String, val bugsnag: String, val backtrace: String) {
    companion object {
        fun parse(json: JSONObject): GameData {
            val appIdJson = json.getJSONObject("appid")
            val appId = AppId(appIdJson.getString("id"), appIdJson.getInt("version"), appIdJson.getString("key"))
            val bugsnag = json.getString("bugsnag")
            val backtrace = json.getString("backtrace")
            // Only kmgm is optional; a missing kmgm becomes "", while any other missing field
            // makes the getters throw JSONException.
            val kmgm = json.optString("kmgm", "")
            return GameData(appId = appId, kmgm = kmgm, bugsnag = bugsnag, backtrace = backtrace)
        }
    }
}
