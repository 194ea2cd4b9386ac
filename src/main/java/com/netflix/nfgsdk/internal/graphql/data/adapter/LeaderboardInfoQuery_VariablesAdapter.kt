/*
 * Turns a LeaderboardInfoQuery into the JSON of its single variable and refuses the reverse
 * direction.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoQuery
import w0.*

/**
 * Writes the variables of LeaderboardInfoQuery: $leaderboardName. Write-only.
 */
object LeaderboardInfoQuery_VariablesAdapter : Adapter<LeaderboardInfoQuery> {
  // Every call throws IllegalStateException, so this adapter cannot parse a response.
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardInfoQuery =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardInfoQuery) {
    // No beginObject is written here, so the caller must already have an object open to hold the
    // pair.
    writer.name("leaderboardName")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.leaderboardName)
  }
}
