/*
 * Turns a GetAggregatedStatValueQuery into the JSON of its aggregatedStatName variable; reading is
 * rejected.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapters

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery
import w0.*

/**
 * Writes the variables of GetAggregatedStatValueQuery: $aggregatedStatName. Write-only.
 */
object GetAggregatedStatValueQueryVariablesAdapter : Adapter<GetAggregatedStatValueQuery> {
  // Every call throws IllegalStateException, so the adapter serves only the writing direction.
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAggregatedStatValueQuery =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAggregatedStatValueQuery) {
    // One name/value pair is written without beginObject, so the caller must already have an
    // object open.
    writer.name("aggregatedStatName")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.aggregatedStatName)
  }
}
