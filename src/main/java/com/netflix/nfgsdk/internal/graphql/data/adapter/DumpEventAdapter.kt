/*
 * Turns a DisplayPreferencesInput into JSON as two named fields, avatarDimension and
 * supportedLanguages, and rejects any attempt to read one back from JSON.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import w0.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.RefreshAccountQuery as DisplayPreferencesInput
import w0.Adapter
import w0.Adapters
import w0.CustomScalarAdapters

/**
 * Input adapter: DisplayPreferencesInput
 */
object DumpEventAdapter : Adapter<DisplayPreferencesInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DisplayPreferencesInput {
        throw IllegalStateException("Input type used in output position")
    }

    /**
     * Writes name/value pairs only, with no beginObject or endObject, so the caller must already
     * have a JSON object open on the writer.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DisplayPreferencesInput) {
        writer.name("avatarDimension")
        com.netflix.nfgsdk.internal.graphql.data.type.adapter.GameTextLocaleAdapter
            .toJson(writer, customScalarAdapters, value.avatarDimension)
        writer.name("supportedLanguages")
        // supportedLanguages goes through nullable and list wrappers, while avatarDimension is
        // passed as is to GameTextLocaleAdapter.
        Adapters.nullable(Adapters.list(Adapters.StringAdapter))
                .toJson(writer, customScalarAdapters, value.supportedLanguages)
    }
}
