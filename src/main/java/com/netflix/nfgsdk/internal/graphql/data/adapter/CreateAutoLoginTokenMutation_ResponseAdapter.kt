package com.netflix.nfgsdk.internal.graphql.data.adapter

import w0.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.CreateAutoLoginTokenMutation
import w0.a_2
import w0.b_2
import w0.u_2

class CreateAutoLoginTokenMutation_ResponseAdapter {object Data : a_2<CreateAutoLoginTokenMutation.Data> {
        /**
         * Writes the model object to the JSON 'writer'.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: u_2, value: CreateAutoLoginTokenMutation.Data) {
            writeData(writer, customScalarAdapters, value)
        }

        /**
         * Maps the JSON 'reader' to the model object.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): CreateAutoLoginTokenMutation.Data {
            return readData(reader, customScalarAdapters)
        }

        private val fieldNames = listOf(
                "createAutoLoginToken"
        )

        /**
         * Reads the JSON response data and creates the model object.
         */
        fun readData(reader: JsonReader, customScalarAdapters: u_2): CreateAutoLoginTokenMutation.Data {
            var createAutoLoginToken: String? = null

            while (true) {
                when (reader.C(fieldNames)) {
                    0 -> createAutoLoginToken = b_2.a.fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }
            return CreateAutoLoginTokenMutation.Data(
                    createAutoLoginToken = createAutoLoginToken!!
            )
        }

        /**
         * Writes the model object out as JSON into the given 'writer'.
         */
        fun writeData(writer: JsonWriter, customScalarAdapters: u_2, value: CreateAutoLoginTokenMutation.Data) {
            writer.J("createAutoLoginToken")
            b_2.a.toJson(writer, customScalarAdapters, value.createAutoLoginToken)
        }
    }}
