/*
 * Turns an NgpProgressReadSlotQuery into the JSON of its one slotName variable; reading is
 * refused.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressReadSlotQuery
import w0.*

/**
 * Writes the variables of NgpProgressReadSlotQuery: $slotName. Write-only.
 */
object NgpProgressReadSlotQuery_VariablesAdapter : Adapter<NgpProgressReadSlotQuery> {
  // Every call throws IllegalStateException, so the adapter can only write.
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProgressReadSlotQuery =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpProgressReadSlotQuery) {
    // Writes one name/value pair with no beginObject, so the caller must have an object open.
    writer.name("slotName")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.slotName)
  }
}
