/*
 * Turns an NgpRevokePushConsentMutation into the JSON of its pushDeviceToken variable and rejects
 * parsing.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpRevokePushConsentMutation
import w0.*

/**
 * Writes the variables of NgpRevokePushConsentMutation: $pushDeviceToken. Write-only.
 */
object NgpRevokePushConsentMutation_VariablesAdapter : Adapter<NgpRevokePushConsentMutation> {
  // Any call throws IllegalStateException, so these variables are never read back through this
  // adapter.
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpRevokePushConsentMutation =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpRevokePushConsentMutation) {
    // The token is written through StringAdapter as one pair inside the object the caller has
    // opened.
    writer.name("pushDeviceToken")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.pushDeviceToken)
  }
}
