/*
 * Converts the createSSOToken mutation result between JSON and NgpCreateSSOTokenMutation.Data.
 * fromJson collects the single createSSOToken field through b_2.a and insists it was set, and
 * toJson passes that same field name to writer.J and then writes the value back through b_2.a.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import w0.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpCreateSSOTokenMutation
import w0.a_2
import w0.b_2
import w0.u_2

class EventSenderAdapters {


        object SsoTokenDataAdapter : a_2<NgpCreateSSOTokenMutation.Data> {

            private val RESPONSE_NAMES = listOf("createSSOToken")

            override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): NgpCreateSSOTokenMutation.Data {
                var createSSOToken: String? = null

                while(true) {
                    when (reader.C(RESPONSE_NAMES)) {
                        0 -> createSSOToken = b_2.a.fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }

                // If the createSSOToken branch never ran, the variable stays null and the !!
                // throws NullPointerException instead of building Data.
                return NgpCreateSSOTokenMutation.Data(
                    createSSOToken = createSSOToken!!
                )
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: u_2, value: NgpCreateSSOTokenMutation.Data) {
                writer.J("createSSOToken")
                b_2.a.toJson(writer, customScalarAdapters, value.createSSOToken)
            }
        }
}
