/*
 * Converts ContextRef to and from a single JSON string: ContextRef.fromString on read, and the ref
 * property on write.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import w0.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.ContextRef
import w0.a_2
import w0.u_2

object ContextRefAdapter : a_2<ContextRef> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): ContextRef {
    // A null token throws NullPointerException at !!, so fromString never receives null.
    return ContextRef.fromString(reader.nextString()!!)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: u_2,
      value: ContextRef) {
    writer.p(value.ref)
  }
}
