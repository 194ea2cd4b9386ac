/*
 * A stateless object whose fromJson and toJson mirror each other over one string token.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.netflix.nfgsdk.internal.graphql.data.types.AccessDeniedErrorAction
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import w0.*

// Enum adapter of AccessDeniedErrorAction: reads and writes its raw value.
object AccessDeniedActionAdapter : a_2<AccessDeniedErrorAction> {
  // Hands the string to fromRawValue; the !! makes a null string throw a NullPointerException, so
  // nullable fields must be handled before this adapter is reached.
  override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): AccessDeniedErrorAction =
      AccessDeniedErrorAction.fromRawValue(reader.nextString()!!)

  override fun toJson(writer: JsonWriter, customScalarAdapters: u_2, value: AccessDeniedErrorAction) {
    writer.p(value.rawValue)
  }
}
