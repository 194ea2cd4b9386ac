package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.netflix.nfgsdk.internal.graphql.data.type.NGPSSOLoginFailureCause
import a1.f_2
import a1.g_2
import w0.*

// Enum adapter of NGPSSOLoginFailureCause: reads and writes its raw value.
object SSOLoginFailureCauseAdapter : a_2<NGPSSOLoginFailureCause> {
  override fun fromJson(reader: f_2, customScalarAdapters: u_2): NGPSSOLoginFailureCause =
      NGPSSOLoginFailureCause.fromRawValue(reader.nextString()!!)

  override fun toJson(writer: g_2, customScalarAdapters: u_2, value: NGPSSOLoginFailureCause) {
    writer.p(value.rawValue)
  }
}
