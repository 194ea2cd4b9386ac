package com.netflix.nfgsdk.internal.graphql.data.adapter

import a1.JsonReader
import a1.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PlatformParamsInputAdapter
import w0.*

/**
 * Writes the variables of NgpSdkConfigQuery: $params (an NGPSdkConfigParams input, null when absent). Write-only.
 */
object NgpSdkConfigQuery_VariablesAdapter : Adapter<NgpSdkConfigQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpSdkConfigQuery =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpSdkConfigQuery) {
    writer.name("params")
    Adapters.b(Adapters.c(PlatformParamsInputAdapter, false)).toJson(writer, customScalarAdapters, value.params)
  }
}
