/*
 * Turns an NgpSdkConfigQuery into the JSON of its params variable, delegating the input object's
 * contents to PlatformParamsInputAdapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PlatformParamsInputAdapter
import w0.*

/**
 * Writes the variables of NgpSdkConfigQuery: $params (an NGPSdkConfigParams input, null when absent). Write-only.
 */
object NgpSdkConfigQuery_VariablesAdapter : Adapter<NgpSdkConfigQuery> {
  // Throws IllegalStateException on every call; this adapter has no reading direction.
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpSdkConfigQuery =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpSdkConfigQuery) {
    writer.name("params")
    // params goes through Adapters.b(Adapters.c(PlatformParamsInputAdapter, false)); the second
    // argument is false here, while the response adapters in this document pass true.
    Adapters.b(Adapters.c(PlatformParamsInputAdapter, false)).toJson(writer, customScalarAdapters, value.params)
  }
}
