/*
 * A stateless converter for SSOTokenNotRenewedReason over one string token.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.netflix.nfgsdk.internal.graphql.data.types.SSOTokenNotRenewedReason
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import w0.*

// Enum adapter of SSOTokenNotRenewedReason: reads and writes its raw value.
object SSOTokenNotRenewedReasonAdapter : a_2<SSOTokenNotRenewedReason> {
  // Example: "TOKEN_ACTIVE" gives TOKEN_ACTIVE, while an unlisted string such as "OTHER" gives
  // UNKNOWN__, so toJson then passes on "UNKNOWN__" rather than "OTHER".
  override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): SSOTokenNotRenewedReason =
      SSOTokenNotRenewedReason.fromRawValue(reader.nextString()!!)

  override fun toJson(writer: JsonWriter, customScalarAdapters: u_2, value: SSOTokenNotRenewedReason) {
    writer.p(value.rawValue)
  }
}
