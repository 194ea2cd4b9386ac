/*
 * Maps ProfileAvatarDimension (imported as GameTextLocale) to and from its raw string. toJson
 * delegates to writeValue, and fromJson resolves the reader's next string through fromRawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import w0.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileAvatarDimension as GameTextLocale
import w0.a_2
import w0.u_2

object GameTextLocaleAdapter : a_2<GameTextLocale> {

    fun writeValue(writer: JsonWriter, customScalarAdapters: u_2, value: GameTextLocale) {
        writer.p(value.rawValue)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): GameTextLocale {
        // A null from nextString throws at !!, and how an unknown string is handled depends on
        // fromRawValue.
        return GameTextLocale.fromRawValue(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: u_2, value: GameTextLocale) {
        writeValue(writer, customScalarAdapters, value)
    }
}
