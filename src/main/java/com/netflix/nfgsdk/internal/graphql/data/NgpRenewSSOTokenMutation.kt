/*
 * Describes a GraphQL mutation that sends one SSO token and gets back either a renewed token or a
 * reason why it was not renewed. The operation text, name and id are fixed strings, and only
 * ssoToken changes between instances. serializeVariables writes that token through a separate
 * helper. RenewSSOTokenAdapters parses the response into Data, whose RenewSSOToken holds
 * __typename plus one nullable branch for each union member, so callers check which branch is
 * non-null.
 */
package com.netflix.nfgsdk.internal.graphql.data

import w0.*
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapters.RenewSSOTokenAdapters
import com.netflix.nfgsdk.internal.graphql.data.adapters.serializeNgpRenewSSOTokenVariables
import com.netflix.nfgsdk.internal.graphql.data.selections.RenewSSOTokenSelections
import com.netflix.nfgsdk.internal.graphql.data.types.SSOTokenNotRenewedReason
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Renews the current SSO token.
 */
data class NgpRenewSSOTokenMutation(
  /** The SSO token to renew */
  val ssoToken: String
) : Mutation<NgpRenewSSOTokenMutation.Data> {
  override fun id(): String = "69646c0461edceb9e4f7976a14162120e12ec601daec7c37a1980b37f8c76b53"

  /**
   * The dollar signs are escaped so Kotlin keeps $ssoToken as a literal GraphQL variable and does
   * not insert the property's value into the string.
   */
  override fun document(): String =
      "mutation NgpRenewSSOToken(\$ssoToken: String!) { renewSSOToken(ssoToken: \$ssoToken) { __typename ... on SSOTokenRenewed { ssoToken } ... on SSOTokenNotRenewed { reason } } }"

  override fun name(): String = "NgpRenewSSOToken"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    serializeNgpRenewSSOTokenVariables(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = RenewSSOTokenAdapters.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", com.netflix.nfgsdk.internal.graphql.data.b.MutationType.get()).selections(RenewSSOTokenSelections.root()).build()

  data class Data(
    val renewSSOToken: RenewSSOToken?
  ) : Mutation.Data

  /**
   * Each branch field is nullable because the document selects fields only inside inline fragments
   * on SSOTokenRenewed and SSOTokenNotRenewed, so a response of one type leaves the other branch
   * empty.
   */
  data class RenewSSOToken(
    val __typename: String,
    val onSSOTokenRenewed: OnSSOTokenRenewed?,
    val onSSOTokenNotRenewed: OnSSOTokenNotRenewed?
  )

  data class OnSSOTokenRenewed(
    val ssoToken: String
  )

  data class OnSSOTokenNotRenewed(
    val reason: SSOTokenNotRenewedReason?
  )

  companion object
}
