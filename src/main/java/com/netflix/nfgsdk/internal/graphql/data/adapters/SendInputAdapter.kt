/*
 * Serializes the achievement-read mutation's variables by writing its input list under the input
 * key, with each element going through AchievementInputAdapter; parsing is not supported.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapters

import w0.*
import com.apollographql.apollo3.api.Adapter
import w0.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.MarkAchievementsAsReadMutation as InputOperation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.AchievementInputAdapter as OperationInputAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SendInputAdapter: Adapter<InputOperation> {

    // Variables are only ever written, never parsed
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InputOperation {
        // Any attempt to parse this operation from JSON fails immediately with
        // IllegalStateException.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InputOperation) {
        // Only the field name is written here, so the caller must already have opened the
        // enclosing object and must close it afterwards.
        writer.name("input")
        Adapters.list(Adapters.obj(OperationInputAdapter)).toJson(writer, customScalarAdapters, value.input)
    }
}
