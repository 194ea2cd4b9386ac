package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import w0.*
import a1.f_2
import a1.g_2
import com.netflix.nfgsdk.internal.graphql.data.type.AppVersionState as ValueWrapper
import w0.a_2
import w0.u_2

object ValueWrapperAdapter : a_2<ValueWrapper> {
  override fun fromJson(reader: f_2, customScalarAdapters: u_2): ValueWrapper {
    return ValueWrapper.fromRawValue(reader.nextString()!!)
  }

  override fun toJson(writer: g_2, customScalarAdapters: u_2,
      value: ValueWrapper) {
    writer.p(value.rawValue)
  }
}
