/*
 * Maps CommandValue to and from a bare JSON string, using CommandValue.fromString on read and
 * value.command on write. The nested AchievementRequestAdapter writes an AchievementUnlockInput
 * with two required fields and throws if asked to read one.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import w0.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.types.AchievementUnlockInput as AchievementRequest
import com.netflix.nfgsdk.internal.graphql.data.b.CommandValue
import w0.a_2
import w0.b_2
import w0.u_2

object CommandValueAdapter : a_2<CommandValue> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): CommandValue {
    // A null string token fails at !! with NullPointerException before fromString runs.
    return CommandValue.fromString(reader.nextString()!!)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: u_2,
      value: CommandValue) {
    writer.p(value.command)
  }

  object AchievementRequestAdapter : a_2<AchievementRequest> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): AchievementRequest {
      throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: u_2, value: AchievementRequest) {
      // Both fields are always written, with no Present check, and both go through b_2.a.
      writer.J("achievementName")
      b_2.a.toJson(writer, customScalarAdapters, value.achievementName)
      writer.J("idempotentKey")
      b_2.a.toJson(writer, customScalarAdapters, value.idempotentKey)
    }
  }
}
