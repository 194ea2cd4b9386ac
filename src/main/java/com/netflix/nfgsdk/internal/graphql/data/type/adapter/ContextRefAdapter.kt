package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import w0.*
import a1.f_2
import a1.g_2
import com.netflix.nfgsdk.internal.graphql.data.type.ContextRef
import w0.a_2
import w0.u_2

object ContextRefAdapter : a_2<ContextRef> {
  override fun fromJson(reader: f_2, customScalarAdapters: u_2): ContextRef {
    return ContextRef.fromString(reader.nextString()!!)
  }

  override fun toJson(writer: g_2, customScalarAdapters: u_2,
      value: ContextRef) {
    writer.p(value.ref)
  }
}
