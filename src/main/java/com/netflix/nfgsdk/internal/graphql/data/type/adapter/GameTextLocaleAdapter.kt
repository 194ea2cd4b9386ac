package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import w0.*
import a1.f_2
import a1.g_2
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileAvatarDimension as GameTextLocale
import w0.a_2
import w0.u_2

object GameTextLocaleAdapter : a_2<GameTextLocale> {

    fun writeValue(writer: g_2, customScalarAdapters: u_2, value: GameTextLocale) {
        // Writes rawValue, the same string that fromJson passes to fromRawValue.
        writer.p(value.rawValue)
    }

    override fun fromJson(reader: f_2, customScalarAdapters: u_2): GameTextLocale {
        // A null string throws NullPointerException before fromRawValue runs.
        return GameTextLocale.fromRawValue(reader.nextString()!!)
    }

    override fun toJson(writer: g_2, customScalarAdapters: u_2, value: GameTextLocale) {
        writeValue(writer, customScalarAdapters, value)
    }
}
