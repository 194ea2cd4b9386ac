package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import w0.*
import a1.f_2
import a1.g_2
import w0.a_2
import w0.b_2
import w0.k0_2
import w0.u_2

// DeviceInfo
object DeviceInfoAdapter : a_2<com.netflix.nfgsdk.internal.graphql.data.type.DeviceInfo> {
  override fun fromJson(reader: f_2, customScalarAdapters: u_2): com.netflix.nfgsdk.internal.graphql.data.type.DeviceInfo {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: g_2, customScalarAdapters: u_2, value: com.netflix.nfgsdk.internal.graphql.data.type.DeviceInfo) {
    if (value.memoryInMB is k0_2.c_2) {
      writer.J("memoryInMB")
      b_2.e(b_2.k).toJson(writer, customScalarAdapters, value.memoryInMB)
    }
    if (value.manufacturer is k0_2.c_2) {
      writer.J("manufacturer")
      b_2.e(b_2.i).toJson(writer, customScalarAdapters, value.manufacturer)
    }
    if (value.modelName is k0_2.c_2) {
      writer.J("modelName")
      b_2.e(b_2.i).toJson(writer, customScalarAdapters, value.modelName)
    }
    if (value.osApi is k0_2.c_2) {
      writer.J("osApi")
      b_2.e(b_2.k).toJson(writer, customScalarAdapters, value.osApi)
    }
    if (value.chipset is k0_2.c_2) {
      writer.J("chipset")
      b_2.e(b_2.i).toJson(writer, customScalarAdapters, value.chipset)
    }
    if (value.chipsetHardware is k0_2.c_2) {
      writer.J("chipsetHardware")
      b_2.e(b_2.i).toJson(writer, customScalarAdapters, value.chipsetHardware)
    }
    if (value.formFactor is k0_2.c_2) {
      writer.J("formFactor")
      b_2.e(b_2.i).toJson(writer, customScalarAdapters, value.formFactor)
    }
    if (value.nrdpDeviceModel is k0_2.c_2) {
      writer.J("nrdpDeviceModel")
      b_2.e(b_2.i).toJson(writer, customScalarAdapters, value.nrdpDeviceModel)
    }
  }
}
