/*
 * A stateless object mapping LimitsExceededErrorType to and from the single JSON string it is sent
 * as.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.netflix.nfgsdk.internal.graphql.data.types.LimitsExceededErrorType
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import w0.*

// Enum adapter of LimitsExceededErrorType: reads and writes its raw value.
object LimitsExceededReasonAdapter : a_2<LimitsExceededErrorType> {
  // A null from nextString() throws at the !!.
  override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): LimitsExceededErrorType =
      LimitsExceededErrorType.fromRawValue(reader.nextString()!!)

  // Passes value.rawValue, not the constant's Kotlin name, to the writer.
  override fun toJson(writer: JsonWriter, customScalarAdapters: u_2, value: LimitsExceededErrorType) {
    writer.p(value.rawValue)
  }
}
