/*
 * Writes SubmitStatValueInput (imported as StatInput) as three input fields in order:
 * statDefinitionName, statValue, idempotentKey. Reading it back throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import w0.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.types.SubmitStatValueInput as StatInput
import w0.a_2
import w0.b_2
import w0.u_2

object StatInputAdapter : a_2<StatInput> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): StatInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: u_2, value: StatInput) {

    writer.J("statDefinitionName")
        b_2.a.toJson(writer, customScalarAdapters, value.statDefinitionName)
    writer.J("statValue")
        // statValue goes through b_2.g while the other two fields use b_2.a, so changing
        // statValue's type means changing this line as well.
        b_2.g.toJson(writer, customScalarAdapters, value.statValue)
    writer.J("idempotentKey")
        b_2.a.toJson(writer, customScalarAdapters, value.idempotentKey)
    }
}
