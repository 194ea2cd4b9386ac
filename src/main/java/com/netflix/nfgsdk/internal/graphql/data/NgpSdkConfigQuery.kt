/*
 * Describes the NgpSdkConfig GraphQL query, which fetches Android SDK flags (device id token,
 * shared logout, SSO and revoked SSO packages) plus a remote debug logger switch.
 * NgpSdkConfigQuery_VariablesAdapter writes the optional params value. The response is read
 * through NetflixAppPlatformImpl.Data into the nested Data classes, and rootField() gives the
 * selection tree from SdkConfigSelections.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapters.NetflixAppPlatformImpl
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpSdkConfigQuery_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.SdkConfigSelections
import com.netflix.nfgsdk.internal.graphql.data.types.NGPSdkConfigParams
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

/**
 * params is nullable because $params is declared without `!` in the document.
 */
public data class NgpSdkConfigQuery(
  public val params: NGPSdkConfigParams?,
) : Query<NgpSdkConfigQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = NgpSdkConfigQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = NetflixAppPlatformImpl.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = QueryType.type
  )
      .selections(SdkConfigSelections.selections)
      .build()

  public data class Data(
    public val ngpSdkConfig: NgpSdkConfig,
  ) : Query.Data

  /**
   * Every setting here is nullable, so callers need a fallback for a missing flag. Only
   * ngpSdkConfig in Data is non-null.
   */
  public data class NgpSdkConfig(
    public val androidSdkConfig: AndroidSdkConfig?,
    public val isRemoteDebugLoggerEnabled: Boolean?,
  )

  /**
   * ssoRevokedAppPackages can be null as a whole and can also hold null entries, so both levels
   * need checking before package names are compared.
   */
  public data class AndroidSdkConfig(
    public val isDeviceIdTokenDisabled: Boolean?,
    public val isSharedLogoutDisabled: Boolean?,
    public val isSsoDisabled: Boolean?,
    public val ssoRevokedAppPackages: List<String?>?,
  )

  public companion object {
    public val OPERATION_DOCUMENT: String =
        "query NgpSdkConfig(\$params: NGPSdkConfigParams) { ngpSdkConfig(params: \$params) { androidSdkConfig { isDeviceIdTokenDisabled isSharedLogoutDisabled isSsoDisabled ssoRevokedAppPackages } isRemoteDebugLoggerEnabled } }"

    public const val OPERATION_ID: String = "af90e1c95da40ab26f00d42dcddae28769805ccea9bc0c0116f744c74685d488"

    public val OPERATION_NAME: String = "NgpSdkConfig"
  }
}
