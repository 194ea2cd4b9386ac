/*
 * Writes a LoginCredentials input object as JSON and throws if asked to decode one. userLoginId
 * and password are always written through b_2.a, and countryCode follows only when its Optional is
 * Present.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Optional
import w0.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import w0.a_2
import w0.b_2
import w0.k0_2
import w0.u_2

// UserLogin
object UserLoginAdapter : a_2<com.netflix.nfgsdk.internal.graphql.data.b.LoginCredentials> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): com.netflix.nfgsdk.internal.graphql.data.b.LoginCredentials {
    // This is an input-only type, so decoding it throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: u_2, value: com.netflix.nfgsdk.internal.graphql.data.b.LoginCredentials) {
    // The two required fields have no Present check and are always written before the optional
    // countryCode.
    writer.J("userLoginId")
    b_2.a.toJson(writer, customScalarAdapters, value.userLoginId)
    writer.J("password")
    b_2.a.toJson(writer, customScalarAdapters, value.password)
    if (value.countryCode is Optional.Present) {
      writer.J("countryCode")
      b_2.e(b_2.i).toJson(writer, customScalarAdapters, value.countryCode)
    }
  }
}
