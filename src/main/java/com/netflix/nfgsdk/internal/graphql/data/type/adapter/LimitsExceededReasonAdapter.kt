package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.netflix.nfgsdk.internal.graphql.data.types.LimitsExceededErrorType
import a1.f_2
import a1.g_2
import w0.*

// Enum adapter of LimitsExceededErrorType: reads and writes its raw value.
object LimitsExceededReasonAdapter : a_2<LimitsExceededErrorType> {
  override fun fromJson(reader: f_2, customScalarAdapters: u_2): LimitsExceededErrorType =
      LimitsExceededErrorType.fromRawValue(reader.nextString()!!)

  override fun toJson(writer: g_2, customScalarAdapters: u_2, value: LimitsExceededErrorType) {
    writer.p(value.rawValue)
  }
}
