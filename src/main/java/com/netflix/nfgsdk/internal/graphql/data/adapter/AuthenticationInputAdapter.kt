/*
 * Turns an AuthenticationInput value into JSON name/value pairs and refuses the reverse direction.
 * toJson writes four keys in a fixed order, each name followed at once by its value. It opens no
 * object itself, so the caller must already be inside one.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import w0.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginMutation as AuthenticationInput
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.GameTextLocaleAdapter as AvatarDimensionInputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.UserLoginAdapter as CredentialsInputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.AuthSessionAdapter as RecaptchaResultInputAdapter
import w0.Adapter
import w0.Adapters
import w0.CustomScalarAdapters

public object AuthenticationInputAdapter : Adapter<AuthenticationInput> {
  // Input types are only ever written, never read back
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthenticationInput
      = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AuthenticationInput
  ) {
    writer.name("credentials")
    Adapters.obj(CredentialsInputAdapter, false).toJson(writer, customScalarAdapters, value.credentials)
    writer.name("recaptchaResult")
    // The name is written before the value is looked at, so a null recaptchaResult still appears
    // under its key, going through the nullable wrapper.
    Adapters.nullable(Adapters.obj(RecaptchaResultInputAdapter, false)).toJson(writer,
        customScalarAdapters, value.recaptchaResult)
    writer.name("avatarDimension")
    AvatarDimensionInputAdapter.toJson(writer, customScalarAdapters, value.avatarDimension)
    writer.name("supportedLanguages")
    // Each element of the list goes through the plain string adapter, and the list as a whole may
    // be null.
    Adapters.nullable(Adapters.list(Adapters.StringAdapter)).toJson(writer, customScalarAdapters,
        value.supportedLanguages)
  }
}
