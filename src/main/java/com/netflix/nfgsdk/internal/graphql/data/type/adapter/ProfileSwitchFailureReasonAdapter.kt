/*
 * A stateless object that turns one JSON string into an NGPProfileSwitchFailureReason and back.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.netflix.nfgsdk.internal.graphql.data.b.NGPProfileSwitchFailureReason
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import w0.*

// Enum adapter of NGPProfileSwitchFailureReason: reads and writes its raw value.
object ProfileSwitchFailureReasonAdapter : a_2<NGPProfileSwitchFailureReason> {
  // Consumes exactly one string token; a JSON null throws at the !! before fromRawValue is called.
  override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): NGPProfileSwitchFailureReason =
      NGPProfileSwitchFailureReason.fromRawValue(reader.nextString()!!)

  override fun toJson(writer: JsonWriter, customScalarAdapters: u_2, value: NGPProfileSwitchFailureReason) {
    // The constant's rawValue is what goes out.
    writer.p(value.rawValue)
  }
}
