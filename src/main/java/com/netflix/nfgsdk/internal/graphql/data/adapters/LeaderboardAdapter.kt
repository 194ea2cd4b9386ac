/*
 * Writes the variables of LeaderboardMoreEntriesBackwardQuery as JSON name/value pairs into an
 * object the caller has already opened. The adapter only writes.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapters

import w0.*
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.JsonReader
import w0.Adapter
import w0.Adapters
import w0.CustomScalarAdapters

object LeaderboardAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery {
    // Reading these variables from JSON always throws IllegalStateException.
    error("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery,
  ) {
    // leaderboardName goes through the non-null string adapter. last and before may be null and go
    // through the nullable adapters.
    writer.name("leaderboardName")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.leaderboardName)
    writer.name("last")
    Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.last)
    writer.name("before")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.before)
  }
}
