/*
 * Writes the query's single variable, leaderboardName, into the request's variables JSON; reading
 * variables back is not supported.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardCurrentPlayerEntryQuery
import w0.*

/**
 * Writes the variables of LeaderboardCurrentPlayerEntryQuery: $leaderboardName. Write-only.
 */
object LeaderboardCurrentPlayerEntryQuery_VariablesAdapter : Adapter<LeaderboardCurrentPlayerEntryQuery> {
  // Variables only travel out with the request, so any read throws.
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardCurrentPlayerEntryQuery =
      throw IllegalStateException("Input type used in output position")

  // Writes a name followed by its value, the order JsonWriter needs.
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardCurrentPlayerEntryQuery) {
    writer.name("leaderboardName")
    // Written as a plain JSON string.
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.leaderboardName)
  }
}
