/*
 * Models a GraphQL mutation that revokes push consent for one device token. pushDeviceToken is the
 * only variable and is written through NgpRevokePushConsentMutation_VariablesAdapter. osType is
 * fixed to ANDROID inside the document, so callers cannot choose it. The response is parsed with
 * an adapter built on PendingContextAdapters.RevokePushConsent, with root sub-fields taken from
 * RevokePushConsentSelection.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.CompiledField
import w0.*
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.adapters.PendingContextAdapters
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpRevokePushConsentMutation_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.RevokePushConsentSelection
import com.netflix.nfgsdk.internal.graphql.data.b.MutationType
import w0.b_2
import w0.e0_2
import w0.i0_2
import w0.l_2
import w0.u_2

public data class NgpRevokePushConsentMutation(
  public val pushDeviceToken: String,
) : e0_2<NgpRevokePushConsentMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: u_2) {
    // The document declares $pushDeviceToken as String!, and the non-null Kotlin property keeps a
    // null token from being sent from Kotlin code.
    NgpRevokePushConsentMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): w0.a_2<Data> = b_2.d(PendingContextAdapters.RevokePushConsent, false, 1, null)

  public override fun rootField(): l_2 = CompiledField.Builder(
    "data",
    MutationType.get()
  ).c(RevokePushConsentSelection.selections)
    .b()

  /**
   * success is nullable, so a missing value is distinct from false.
   */
  public data class Info(
    public val success: Boolean?,
  )

  public data class RevokePushConsent(
    public val infos: List<Info?>?,
  )

  /**
   * revokePushConsent itself is non-null. Its infos list, each entry and each success flag can all
   * be null, so readers must handle null at every level.
   */
  public data class Data(
    public val revokePushConsent: RevokePushConsent,
  ) : Mutation.Data

  internal companion object {
    public const val OPERATION_ID: String =
        "5d6801c82ae558fea831281b8f8641126f86c81ed5cc765b3dcd1b794cd671e8"

    /**
     * The minimized GraphQL document.
     * The un-minimized version is:
     *
     * mutation NgpRevokePushConsent($pushDeviceToken: String!) {
     *   revokePushConsent(
     *     revoke: {
     *       token: $pushDeviceToken
     *       osType: ANDROID
     *     }
     *   ) {
     *     infos {
     *       success
     *     }
     *   }
     * }
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation NgpRevokePushConsent(${'$'}pushDeviceToken: String!) { revokePushConsent(revoke: { token: ${'$'}pushDeviceToken osType: ANDROID } ) { infos { success } } }"

    /**
     * This name matches the one declared in OPERATION_DOCUMENT.
     */
    public const val OPERATION_NAME: String = "NgpRevokePushConsent"
  }
}
