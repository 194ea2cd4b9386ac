/*
 * Serializes the appData field of AllocateSyntheticTestsMutation (imported as AppDataOperation) as
 * operation variables, handing the field's value to ClientInfoAdapter (imported as
 * AppDataInputAdapter). toJson only forwards to writeValue, and decoding is rejected outright.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import w0.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.AllocateSyntheticTestsMutation as AppDataOperation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ClientInfoAdapter as AppDataInputAdapter
import w0.a_2
import w0.b_2
import w0.u_2

object AppDataAdapter : a_2<AppDataOperation> {

    /**
     * Writes appData and nothing else, so any other property of the operation is not sent by this
     * adapter.
     */
    fun writeValue(writer: JsonWriter, customScalarAdapters: u_2, value: AppDataOperation) {
        writer.J("appData")
        AppDataInputAdapter.let { adapter -> b_2.d(adapter, false, 1, null).toJson(writer, customScalarAdapters, value.appData) }
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): AppDataOperation {
        // The type only appears as input, so this throws before the reader is touched.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: u_2, value: AppDataOperation) {
        writeValue(writer, customScalarAdapters, value)
    }
}
