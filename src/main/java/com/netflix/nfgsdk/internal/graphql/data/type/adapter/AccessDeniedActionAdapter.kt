package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.netflix.nfgsdk.internal.graphql.data.types.AccessDeniedErrorAction
import a1.f_2
import a1.g_2
import w0.*

// Enum adapter of AccessDeniedErrorAction: reads and writes its raw value.
object AccessDeniedActionAdapter : a_2<AccessDeniedErrorAction> {
  override fun fromJson(reader: f_2, customScalarAdapters: u_2): AccessDeniedErrorAction =
      AccessDeniedErrorAction.fromRawValue(reader.nextString()!!)

  override fun toJson(writer: g_2, customScalarAdapters: u_2, value: AccessDeniedErrorAction) {
    writer.p(value.rawValue)
  }
}
