/*
 * A stateless converter for NGPSSOLoginFailureCause that matches each string token through
 * fromRawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.netflix.nfgsdk.internal.graphql.data.type.NGPSSOLoginFailureCause
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import w0.*

// Enum adapter of NGPSSOLoginFailureCause: reads and writes its raw value.
object SSOLoginFailureCauseAdapter : a_2<NGPSSOLoginFailureCause> {
  // The !! rejects a null token.
  override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): NGPSSOLoginFailureCause =
      NGPSSOLoginFailureCause.fromRawValue(reader.nextString()!!)

  // Only value.rawValue reaches the writer; no other state of the constant goes out.
  override fun toJson(writer: JsonWriter, customScalarAdapters: u_2, value: NGPSSOLoginFailureCause) {
    writer.p(value.rawValue)
  }
}
