/*
 * Converts the SDK configuration query result between JSON and data classes through three nested
 * adapters. Data holds the required ngpSdkConfig object. NgpSdkConfig holds an optional
 * androidSdkConfig object and a debug-logger flag. AndroidSdkConfig holds three optional flags and
 * an optional list of package names. Reading goes down the chain Data, NgpSdkConfig,
 * AndroidSdkConfig, and writing follows the same chain. Every field below Data is nullable, so a
 * missing key reads as null; only a missing ngpSdkConfig throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapters

import w0.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import w0.Adapter
import w0.Adapters
import w0.CustomScalarAdapters

object NetflixAppPlatformImpl {
  object AndroidSdkConfig : Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery.AndroidSdkConfig> {
    /**
     * Positions 0 to 3 map to the when branches in fromJson, so reordering this list without the
     * branches would assign values to the wrong fields.
     */
    private val RESPONSE_NAMES: List<String> = listOf("isDeviceIdTokenDisabled", "isSharedLogoutDisabled", "isSsoDisabled", "ssoRevokedAppPackages")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery.AndroidSdkConfig {
      var isDeviceIdTokenDisabled: Boolean? = null
      var isSharedLogoutDisabled: Boolean? = null
      var isSsoDisabled: Boolean? = null
      // Both the list and each of its entries may be null.
      var ssoRevokedAppPackages: List<String?>? = null

      // Keys absent from the response leave their variable null. For example, {"isSsoDisabled":
      // true} gives isSsoDisabled true and the other three fields null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> isDeviceIdTokenDisabled = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> isSharedLogoutDisabled = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> isSsoDisabled = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // The outer nullable allows a null list, and the inner NullableStringAdapter allows null
          // entries, so ["a", null] stays a two-element list.
          3 -> ssoRevokedAppPackages = Adapters.nullable(Adapters.list(Adapters.NullableStringAdapter)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery.AndroidSdkConfig(
        isDeviceIdTokenDisabled = isDeviceIdTokenDisabled,
        isSharedLogoutDisabled = isSharedLogoutDisabled,
        isSsoDisabled = isSsoDisabled,
        ssoRevokedAppPackages = ssoRevokedAppPackages
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery.AndroidSdkConfig
    ) {
      // All four names are written even when their values are null, into an object the caller has
      // already opened.
      writer.name("isDeviceIdTokenDisabled")
      Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isDeviceIdTokenDisabled)
      writer.name("isSharedLogoutDisabled")
      Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isSharedLogoutDisabled)
      writer.name("isSsoDisabled")
      Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isSsoDisabled)
      writer.name("ssoRevokedAppPackages")
      Adapters.nullable(Adapters.list(Adapters.NullableStringAdapter)).toJson(writer, customScalarAdapters, value.ssoRevokedAppPackages)
    }
  }

  object Data : Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("ngpSdkConfig")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery.Data {
      var ngpSdkConfig: com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery.NgpSdkConfig? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // ngpSdkConfig is read as a non-null object with obj given false. No rewind happens in
          // NgpSdkConfig.fromJson.
          0 -> ngpSdkConfig = Adapters.obj(NgpSdkConfig, false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without ngpSdkConfig leaves the variable null, and !! then throws
      // NullPointerException.
      return com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery.Data(
        ngpSdkConfig = ngpSdkConfig!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery.Data
    ) {
      writer.name("ngpSdkConfig")
      Adapters.obj(NgpSdkConfig, false).toJson(writer, customScalarAdapters, value.ngpSdkConfig)
    }
  }

  object NgpSdkConfig : Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery.NgpSdkConfig> {
    /**
     * The order here gives androidSdkConfig position 0 and isRemoteDebugLoggerEnabled position 1
     * for the when below.
     */
    private val RESPONSE_NAMES: List<String> = listOf("androidSdkConfig", "isRemoteDebugLoggerEnabled")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery.NgpSdkConfig {
      var androidSdkConfig: com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery.AndroidSdkConfig? = null
      var isRemoteDebugLoggerEnabled: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The nullable wrapper lets androidSdkConfig be null, in which case
          // AndroidSdkConfig.fromJson is not reached for it.
          0 -> androidSdkConfig = Adapters.nullable(Adapters.obj(AndroidSdkConfig, false)).fromJson(reader,
              customScalarAdapters)
          1 -> isRemoteDebugLoggerEnabled = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery.NgpSdkConfig(
        androidSdkConfig = androidSdkConfig,
        isRemoteDebugLoggerEnabled = isRemoteDebugLoggerEnabled
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery.NgpSdkConfig
    ) {
      // Both names are written on every call, with null values written under their names.
      writer.name("androidSdkConfig")
      Adapters.nullable(Adapters.obj(AndroidSdkConfig, false)).toJson(writer, customScalarAdapters, value.androidSdkConfig)
      writer.name("isRemoteDebugLoggerEnabled")
      Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isRemoteDebugLoggerEnabled)
    }
  }
}
