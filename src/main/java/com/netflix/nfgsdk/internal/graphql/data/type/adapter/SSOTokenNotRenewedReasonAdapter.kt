package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.netflix.nfgsdk.internal.graphql.data.types.SSOTokenNotRenewedReason
import a1.f_2
import a1.g_2
import w0.*

// Enum adapter of SSOTokenNotRenewedReason: reads and writes its raw value.
object SSOTokenNotRenewedReasonAdapter : a_2<SSOTokenNotRenewedReason> {
  override fun fromJson(reader: f_2, customScalarAdapters: u_2): SSOTokenNotRenewedReason =
      SSOTokenNotRenewedReason.fromRawValue(reader.nextString()!!)

  override fun toJson(writer: g_2, customScalarAdapters: u_2, value: SSOTokenNotRenewedReason) {
    writer.p(value.rawValue)
  }
}
