/*
 * Reads and writes the localized string fragment, a __typename plus a value. Every label object in
 * AlertFieldsResponseAdapter delegates to it after its own typename check.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import w0.*
import com.apollographql.apollo3.api.Adapter
import w0.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.fragment.LocalizedStringFields as ValueFields

class ValueFieldsResponseAdapter {
    object Fields : Adapter<ValueFields> {
        private val fieldNames = listOf("__typename", "value")

        /**
         * value may be absent and then stays null; __typename is required.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ValueFields {
            var typename: String? = null
            var value: String? = null
            while (true) {
                when (reader.C(fieldNames)) {
                    0 -> typename = Adapters.a.fromJson(reader, customScalarAdapters)
                    1 -> value = Adapters.i.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A missing __typename makes !! throw NullPointerException here, with no custom
            // message.
            return ValueFields(typename!!, value)
        }

        /**
         * Writes __typename before value; a null value is passed to Adapters.i as is.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ValueFields) {
            writer.J("__typename")
            Adapters.a.toJson(writer, customScalarAdapters, value.__typename)
            writer.J("value")
            Adapters.i.toJson(writer, customScalarAdapters, value.value)
        }
    }
}
