package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.netflix.nfgsdk.internal.graphql.data.b.NGPProfileSwitchFailureReason
import a1.f_2
import a1.g_2
import w0.*

// Enum adapter of NGPProfileSwitchFailureReason: reads and writes its raw value.
object ProfileSwitchFailureReasonAdapter : a_2<NGPProfileSwitchFailureReason> {
  override fun fromJson(reader: f_2, customScalarAdapters: u_2): NGPProfileSwitchFailureReason =
      NGPProfileSwitchFailureReason.fromRawValue(reader.nextString()!!)

  override fun toJson(writer: g_2, customScalarAdapters: u_2, value: NGPProfileSwitchFailureReason) {
    writer.p(value.rawValue)
  }
}
