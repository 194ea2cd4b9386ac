/*
 * Writes the SSO login mutation's variables as JSON fields in a fixed order: ssoToken, then
 * avatarDimension through the imported GameTextLocaleAdapter alias, then supportedLanguages
 * through nested Adapters calls, and finally locale. fromJson always throws IllegalStateException,
 * so the type is only ever written.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import w0.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation as SettingsInput
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.GameTextLocaleAdapter as AvatarDimensionInputAdapter
import w0.Adapter
import w0.Adapters
import w0.CustomScalarAdapters

object SettingsInputAdapter : Adapter<SettingsInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SettingsInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SettingsInput) {
        writer.J("ssoToken")
        Adapters.a.toJson(writer, customScalarAdapters, value.ssoToken)
        writer.J("avatarDimension")
        AvatarDimensionInputAdapter.toJson(writer, customScalarAdapters, value.avatarDimension)
        writer.J("supportedLanguages")
        // The list goes through three nested Adapters calls, built afresh on every write.
        Adapters.b(Adapters.a(Adapters.a)).toJson(writer, customScalarAdapters, value.supportedLanguages)
        writer.J("locale")
        Adapters.i.toJson(writer, customScalarAdapters, value.locale)
    }
}
