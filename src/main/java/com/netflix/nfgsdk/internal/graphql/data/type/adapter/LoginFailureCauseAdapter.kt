/*
 * A stateless single instance, so one object can serve every LoginFailureCause field without
 * per-call setup.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.netflix.nfgsdk.internal.graphql.data.b.LoginFailureCause
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import w0.*

// Enum adapter of LoginFailureCause: reads and writes its raw value.
object LoginFailureCauseAdapter : a_2<LoginFailureCause> {
  // Only the string token decides the result; customScalarAdapters plays no part for an enum.
  override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): LoginFailureCause =
      LoginFailureCause.fromRawValue(reader.nextString()!!)

  override fun toJson(writer: JsonWriter, customScalarAdapters: u_2, value: LoginFailureCause) {
    writer.p(value.rawValue)
  }
}
