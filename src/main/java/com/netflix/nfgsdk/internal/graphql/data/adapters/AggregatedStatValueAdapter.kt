/*
 * Converts the aggregated-stat query result between JSON and its data classes. Data reads the
 * top-level object, whose only field may be null. AggregatedStatValue reads __typename, rewinds,
 * and passes the same object to Request.StatAdapter, which fills aggregatedStatOutcome. Writing
 * puts __typename and the stat fields into one flat JSON object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapters

import w0.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import w0.Adapter
import w0.Adapters
import w0.CustomScalarAdapters

object AggregatedStatValueAdapter {
  object Data : Adapter<com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery.Data> {
    /**
     * The position in this list is the branch number used by selectName in fromJson.
     */
    private val RESPONSE_NAMES: List<String> = listOf("ngpStat_aggregatedStatValue")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery.Data {
      var ngpStat_aggregatedStatValue: com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery.NgpStat_aggregatedStatValue? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The nullable wrapper lets the field be null. For example,
          // {"ngpStat_aggregatedStatValue": null} produces Data with a null value and no error,
          // and a missing key gives the same result because no !! follows.
          0 -> ngpStat_aggregatedStatValue = Adapters.nullable(Adapters.obj(AggregatedStatValue, true)).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery.Data(
        ngpStat_aggregatedStatValue = ngpStat_aggregatedStatValue
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery.Data
    ) {
      // Only the name/value pair is written into an object the caller has already opened. A null
      // value is still written under its name.
      writer.name("ngpStat_aggregatedStatValue")
      Adapters.nullable(Adapters.obj(AggregatedStatValue, true)).toJson(writer, customScalarAdapters,
          value.ngpStat_aggregatedStatValue)
    }
  }

  object AggregatedStatValue : Adapter<com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery.NgpStat_aggregatedStatValue> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery.NgpStat_aggregatedStatValue {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename throws IllegalStateException with this message, so the fragment
      // adapter never runs for such an object.
      check(__typename != null) {
        "__typename was not found".toString()
      }
      // Read the same object again from its start for the fragment fields.
      reader.rewind()
      // Because of the rewind, Request.StatAdapter starts at the object's first name and sees
      // every field, __typename included.
      val values = com.netflix.nfgsdk.internal.graphql.data.fragment.Request.StatAdapter.fromJson(reader, customScalarAdapters)
      return com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery.NgpStat_aggregatedStatValue(
        __typename = __typename,
        aggregatedStatOutcome = values
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery.NgpStat_aggregatedStatValue
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The stat fields are appended to the same object right after __typename, not nested under
      // their own name.
      com.netflix.nfgsdk.internal.graphql.data.fragment.Request.StatAdapter.toJson(writer,
          customScalarAdapters, value.aggregatedStatOutcome)
    }
  }
}
