/*
 * Converts MobileConnection to and from its raw string. readValue and fromJson hold identical
 * logic, so callers may decode through either one. toJson delegates to writeValue, which passes
 * rawValue to the writer.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import w0.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.b.MobileConnection
import w0.a_2
import w0.u_2

object MobileConnectionAdapter : a_2<MobileConnection> {

    /**
     * Duplicates fromJson's body, so a change to one needs the same change in the other. A null
     * from nextString throws at !!.
     */
    fun readValue(reader: JsonReader, customScalarAdapters: u_2): MobileConnection {
        return MobileConnection.fromRawValue(reader.nextString()!!)
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: u_2, value: MobileConnection) {
        writer.p(value.rawValue)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): MobileConnection {
        return MobileConnection.fromRawValue(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: u_2, value: MobileConnection) {
        writeValue(writer, customScalarAdapters, value)
    }
}
