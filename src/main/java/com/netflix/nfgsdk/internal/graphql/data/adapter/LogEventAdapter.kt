/*
 * Turns a StatsInput into JSON as a single statsArray field, with each element written as an
 * object by StatInputAdapter, and rejects reading one back from JSON.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import w0.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.SubmitStatsBatchMutation as StatsInput
import w0.Adapter
import w0.Adapters
import w0.CustomScalarAdapters

/**
 * Input adapter: StatsInput
 */
object LogEventAdapter : Adapter<StatsInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatsInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatsInput) {
        writer.name("statsArray")
        // The list has no nullable wrapper, unlike the optional fields in the other adapters, and
        // each element goes through StatInputAdapter via obj.
        Adapters.list(Adapters.obj(com.netflix.nfgsdk.internal.graphql.data.type.adapter.StatInputAdapter))
                .toJson(writer, customScalarAdapters, value.statsArray)
    }
}
