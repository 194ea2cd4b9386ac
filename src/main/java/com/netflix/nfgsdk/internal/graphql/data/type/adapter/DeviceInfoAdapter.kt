/*
 * Serializes an NGPAndroidSdkConfigParams input object to JSON and rejects any attempt to read
 * one. toJson visits its eight fields in a fixed order and writes each one only when its Optional
 * is Present. memoryInMB and osApi go through b_2.k, and the remaining six go through b_2.i, all
 * wrapped by b_2.e.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Optional
import w0.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import w0.a_2
import w0.b_2
import w0.k0_2
import w0.u_2

// DeviceInfo
object DeviceInfoAdapter : a_2<com.netflix.nfgsdk.internal.graphql.data.type.NGPAndroidSdkConfigParams> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: u_2): com.netflix.nfgsdk.internal.graphql.data.type.NGPAndroidSdkConfigParams {
    // This is an input-only type, so decoding it throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: u_2, value: com.netflix.nfgsdk.internal.graphql.data.type.NGPAndroidSdkConfigParams) {
    // Every block checks Present first, so a field left Absent produces no name and no value in
    // the output, not even a null.
    if (value.memoryInMB is Optional.Present) {
      writer.J("memoryInMB")
      b_2.e(b_2.k).toJson(writer, customScalarAdapters, value.memoryInMB)
    }
    if (value.manufacturer is Optional.Present) {
      writer.J("manufacturer")
      b_2.e(b_2.i).toJson(writer, customScalarAdapters, value.manufacturer)
    }
    if (value.modelName is Optional.Present) {
      writer.J("modelName")
      b_2.e(b_2.i).toJson(writer, customScalarAdapters, value.modelName)
    }
    if (value.osApi is Optional.Present) {
      writer.J("osApi")
      b_2.e(b_2.k).toJson(writer, customScalarAdapters, value.osApi)
    }
    if (value.chipset is Optional.Present) {
      writer.J("chipset")
      b_2.e(b_2.i).toJson(writer, customScalarAdapters, value.chipset)
    }
    if (value.chipsetHardware is Optional.Present) {
      writer.J("chipsetHardware")
      b_2.e(b_2.i).toJson(writer, customScalarAdapters, value.chipsetHardware)
    }
    if (value.formFactor is Optional.Present) {
      writer.J("formFactor")
      b_2.e(b_2.i).toJson(writer, customScalarAdapters, value.formFactor)
    }
    if (value.nrdpDeviceModel is Optional.Present) {
      writer.J("nrdpDeviceModel")
      b_2.e(b_2.i).toJson(writer, customScalarAdapters, value.nrdpDeviceModel)
    }
  }
}
