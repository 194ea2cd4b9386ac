/*
 * Writes the variables of UnlockAchievementsMutation: toJson emits the key "input" and then the
 * mutation's input through the achievement-request adapter wrapped by b_2.d and b_2.a, while
 * fromJson always throws, so the object can only write.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import w0.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.UnlockAchievementsMutation as InputListOperation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.CommandValueAdapter.AchievementRequestAdapter as InputItemAdapter
import w0.a_2
import w0.b_2
import w0.u_2

object InputListOperationVariablesAdapter : a_2<InputListOperation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): InputListOperation {
      // Reading is not supported: every call throws IllegalStateException and never touches the
      // reader.
      throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: u_2, value: InputListOperation) {
        writer.J("input")
        b_2.a(b_2.d(InputItemAdapter, false, 1, null)).toJson(writer, customScalarAdapters,
            value.input)
    }

}
