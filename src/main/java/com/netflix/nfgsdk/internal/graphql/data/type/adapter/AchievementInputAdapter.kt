/*
 * Writes AchievementMarkAsReadInput (imported as AchievementInput) as two fields, achievementName
 * then idempotentKey, both through b_2.a. Decoding is unsupported and throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import w0.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.types.AchievementMarkAsReadInput as AchievementInput
import w0.a_2
import w0.b_2
import w0.u_2

object AchievementInputAdapter : a_2<AchievementInput> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): AchievementInput {
        // Input types are only written, so any read attempt fails immediately.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: u_2, value: AchievementInput) {

    writer.J("achievementName")
        b_2.a.toJson(writer, customScalarAdapters, value.achievementName)
    writer.J("idempotentKey")
        b_2.a.toJson(writer, customScalarAdapters, value.idempotentKey)
    }
}
