/*
 * Reads a RemovedContext from a JSON string through RemovedContext.fromString, and writes its
 * contextId back as a string.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import w0.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.b.RemovedContext
import w0.a_2
import w0.u_2

object RemovedContextAdapter : a_2<RemovedContext> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): RemovedContext {
    // A null token throws NullPointerException at !!, before fromString is called.
    return RemovedContext.fromString(reader.nextString()!!)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: u_2,
      value: RemovedContext) {
    writer.p(value.contextId)
  }
}
