/*
 * Writes the ngpToken and gamerAccessToken values of an NgpCheckAccessMutation as JSON fields;
 * reading this type is never supported.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapters

import w0.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpCheckAccessMutation as NgpTokenInput
import w0.a_2
import w0.b_2
import w0.u_2

object TimeoutErrorAdapter : a_2<NgpTokenInput> {
    /**
     * Always throws IllegalStateException, so the adapter can be used only for writing.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): NgpTokenInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: u_2,
        value: NgpTokenInput,
    ) {
        // The two fields are written in this fixed order, each through the same adapter.
        writer.J("ngpToken")
        b_2.i.toJson(writer, customScalarAdapters, value.ngpToken)

        writer.J("gamerAccessToken")
        b_2.i.toJson(writer, customScalarAdapters, value.gamerAccessToken)
    }
}
