/*
 * Converts ValueWrapper, the imported AppVersionState, to and from its raw string: fromRawValue on
 * read, and rawValue on write. ClientInfoAdapter nests this adapter for appVersionState.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import w0.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.AppVersionState as ValueWrapper
import w0.a_2
import w0.u_2

object ValueWrapperAdapter : a_2<ValueWrapper> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): ValueWrapper {
    // A null token throws NullPointerException at !! before fromRawValue runs.
    return ValueWrapper.fromRawValue(reader.nextString()!!)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: u_2,
      value: ValueWrapper) {
    writer.p(value.rawValue)
  }
}
