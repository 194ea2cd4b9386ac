/*
 * Converts the debug enum to and from its raw string: fromJson resolves the reader's next string
 * with debug.fromRawValue, and toJson passes value.rawValue to the writer.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import w0.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.debug
import w0.a_2
import w0.u_2

object DebugAdapter : a_2<debug> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): debug {
        // If nextString yields null, !! throws NullPointerException before fromRawValue runs.
        return debug.fromRawValue(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: u_2, value: debug) {
        writer.p(value.rawValue)
    }
}
