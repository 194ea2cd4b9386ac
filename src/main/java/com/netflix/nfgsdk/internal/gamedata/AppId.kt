/*
 * Holds the id, integer version and key parsed from game data.
 */
package com.netflix.nfgsdk.internal.gamedata

data class AppId(val id: String, val version: Int, val key: String)
