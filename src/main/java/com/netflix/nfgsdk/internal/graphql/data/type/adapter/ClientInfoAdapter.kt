/*
 * Writes a SyntheticAllocationPayload input object as JSON and rejects any attempt to read one.
 * Each of its four fields is written only when its Optional is Present. appVersionState goes
 * through ValueWrapperAdapter, wrapped by b_2.b and then by b_2.e. appVersion, osVersion and
 * sdkVersion go through b_2.i wrapped by b_2.e.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Optional
import w0.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import w0.a_2
import w0.b_2
import w0.k0_2
import w0.u_2

// ClientInfo
object ClientInfoAdapter : a_2<com.netflix.nfgsdk.internal.graphql.data.types.SyntheticAllocationPayload> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): com.netflix.nfgsdk.internal.graphql.data.types.SyntheticAllocationPayload {
    // This is an input-only type, so decoding it throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: u_2, value: com.netflix.nfgsdk.internal.graphql.data.types.SyntheticAllocationPayload) {
    if (value.appVersion is Optional.Present) {
      writer.J("appVersion")
      b_2.e(b_2.i).toJson(writer, customScalarAdapters, value.appVersion)
    }
    if (value.appVersionState is Optional.Present) {
      writer.J("appVersionState")
      // The two wrappers nest here: b_2.b wraps ValueWrapperAdapter first, and b_2.e wraps the
      // result.
      b_2.e(b_2.b(ValueWrapperAdapter)).toJson(writer, customScalarAdapters, value.appVersionState)
    }
    if (value.osVersion is Optional.Present) {
      writer.J("osVersion")
      b_2.e(b_2.i).toJson(writer, customScalarAdapters, value.osVersion)
    }
    if (value.sdkVersion is Optional.Present) {
      writer.J("sdkVersion")
      b_2.e(b_2.i).toJson(writer, customScalarAdapters, value.sdkVersion)
    }
  }
}
