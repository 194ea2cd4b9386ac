/*
 * Turns a ProfileSwitchMutation into the JSON of its profileGuid and profileAccessPin variables;
 * reading is refused.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapters

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation
import w0.*

/**
 * Writes the variables of ProfileSwitchMutation: $profileGuid and $profileAccessPin (null when there is no PIN).
 * Write-only.
 */
object ProfileSwitchVariablesAdapter : Adapter<ProfileSwitchMutation> {
  // Every call throws IllegalStateException, so the adapter is used for writing only.
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileSwitchMutation =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileSwitchMutation) {
    writer.name("profileGuid")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.profileGuid)
    // profileAccessPin is written in every case, with a null PIN handed to NullableStringAdapter
    // instead of dropping the key.
    writer.name("profileAccessPin")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.profileAccessPin)
  }
}
