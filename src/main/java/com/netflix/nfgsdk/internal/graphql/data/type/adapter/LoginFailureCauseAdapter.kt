package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.netflix.nfgsdk.internal.graphql.data.b.LoginFailureCause
import a1.f_2
import a1.g_2
import w0.*

// Enum adapter of LoginFailureCause: reads and writes its raw value.
object LoginFailureCauseAdapter : a_2<LoginFailureCause> {
  override fun fromJson(reader: f_2, customScalarAdapters: u_2): LoginFailureCause =
      LoginFailureCause.fromRawValue(reader.nextString()!!)

  override fun toJson(writer: g_2, customScalarAdapters: u_2, value: LoginFailureCause) {
    writer.p(value.rawValue)
  }
}
