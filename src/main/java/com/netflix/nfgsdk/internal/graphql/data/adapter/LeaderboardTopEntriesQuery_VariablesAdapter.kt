/*
 * Turns a LeaderboardTopEntriesQuery into the JSON of its leaderboardName and maxEntries
 * variables; parsing them is refused.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesQuery
import w0.*

/**
 * Writes the variables of LeaderboardTopEntriesQuery: $leaderboardName and $maxEntries. Write-only.
 */
object LeaderboardTopEntriesQuery_VariablesAdapter : Adapter<LeaderboardTopEntriesQuery> {
  // Throws IllegalStateException on every call, so the adapter works in the writing direction
  // only.
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardTopEntriesQuery =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardTopEntriesQuery) {
    writer.name("leaderboardName")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.leaderboardName)
    // maxEntries goes through IntAdapter and is written after leaderboardName, so a value of 10
    // becomes the number 10 under that key.
    writer.name("maxEntries")
    Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.maxEntries)
  }
}
