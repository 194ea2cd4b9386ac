/*
 * Writes a DeviceInput value as two string pairs, pushDeviceToken then appVersion, into an object
 * the caller has already opened; reading one back throws IllegalStateException.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import w0.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpRegisterPushConsentMutation as DeviceInput
import w0.Adapter
import w0.Adapters
import w0.CustomScalarAdapters

public object DeviceInputAdapter : Adapter<DeviceInput> {
  // Input types are only ever written, never read back
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeviceInput
      = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DeviceInput
  ) {
    // Both fields go through the non-null StringAdapter, with no nullable wrapper around it.
    writer.name("pushDeviceToken")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.pushDeviceToken)
    writer.name("appVersion")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.appVersion)
  }
}
