/*
 * Turns an NgpProgressDeleteSlotMutation into the JSON of its slotName and snapShotId variables,
 * without any reading side.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressDeleteSlotMutation
import w0.*

/**
 * Writes the variables of NgpProgressDeleteSlotMutation: $slotName and $snapShotId (null when absent). Write-only.
 */
object NgpProgressDeleteSlotMutation_VariablesAdapter : Adapter<NgpProgressDeleteSlotMutation> {
  // Throws IllegalStateException on every call; this adapter never parses these variables.
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProgressDeleteSlotMutation =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpProgressDeleteSlotMutation) {
    writer.name("slotName")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.slotName)
    // The snapShotId key is written in every case; a null value is handed to NullableStringAdapter
    // rather than the key being skipped.
    writer.name("snapShotId")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.snapShotId)
  }
}
