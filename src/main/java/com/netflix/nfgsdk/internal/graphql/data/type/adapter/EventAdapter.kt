/*
 * Maps TokenScope (imported as Event) to and from its raw string. toJson goes through writeValue,
 * which passes rawValue to the writer, and fromJson resolves the reader's next string with
 * fromRawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import w0.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.types.TokenScope as Event
import w0.a_2
import w0.u_2

object EventAdapter : a_2<Event> {

    fun writeValue(writer: JsonWriter, customScalarAdapters: u_2, value: Event) {
        writer.p(value.rawValue)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): Event {
        // !! throws NullPointerException if the reader yields null instead of a string.
        return Event.fromRawValue(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: u_2, value: Event) {
        writeValue(writer, customScalarAdapters, value)
    }
}
