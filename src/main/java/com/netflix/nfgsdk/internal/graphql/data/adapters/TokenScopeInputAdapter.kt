/*
 * Writes the tokenScope variable of CreateAutoLoginTokenMutation as one JSON name/value pair. The
 * adapter only writes.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapters

import w0.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import w0.Adapter
import w0.CustomScalarAdapters

object TokenScopeInputAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.CreateAutoLoginTokenMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.CreateAutoLoginTokenMutation {
    // Reading this variable from JSON always throws IllegalStateException.
    error("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: com.netflix.nfgsdk.internal.graphql.data.CreateAutoLoginTokenMutation,
  ) {
    writer.name("tokenScope")
    // The value is serialized by the EventAdapter type adapter.
    com.netflix.nfgsdk.internal.graphql.data.type.adapter.EventAdapter.toJson(writer, customScalarAdapters, value.tokenScope)
  }
}
