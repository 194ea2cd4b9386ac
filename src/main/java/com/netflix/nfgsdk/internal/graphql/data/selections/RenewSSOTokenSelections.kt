/*
 * Describes the renewSSOToken field of the NgpRenewSSOToken mutation: root() hands out one fixed
 * list, under which __typename picks either the renewed or the not-renewed branch.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.types.SSOTokenNotRenewedReason
import com.netflix.nfgsdk.internal.graphql.data.types.SSOTokenRenewalOutcome
import w0.*

/** Compiled selection set of the NgpRenewSSOToken mutation. */
object RenewSSOTokenSelections {
  // Applies only when __typename is SSOTokenRenewed; the new token arrives as ssoToken.
  private val renewedFields: List<r_2> = listOf(
    CompiledField.Builder("ssoToken", n_2.b(GraphQLString.type)).b(),
  )

  // Applies only for SSOTokenNotRenewed; reason holds an SSOTokenNotRenewedReason, whose
  // fromRawValue turns any unlisted raw value into UNKNOWN__.
  private val notRenewedFields: List<r_2> = listOf(
    CompiledField.Builder("reason", SSOTokenNotRenewedReason.type).b(),
  )

  private val renewSSOToken: List<r_2> = listOf(
    CompiledField.Builder("__typename", n_2.b(GraphQLString.type)).b(),
    CompiledFragment.Builder("SSOTokenRenewed", listOf("SSOTokenRenewed")).b(renewedFields).a(),
    CompiledFragment.Builder("SSOTokenNotRenewed", listOf("SSOTokenNotRenewed")).b(notRenewedFields).a(),
  )

  private val root: List<r_2> = listOf(
    CompiledField.Builder("renewSSOToken", SSOTokenRenewalOutcome.alias)
      .a(listOf(k_2("ssoToken", t_2("ssoToken"))))
      .c(renewSSOToken).b(),
  )

  fun root(): List<r_2> = root
}
