/*
 * Gives the selection tree for the result of submitting a stat: __typename, then one inline
 * fragment per result type. On success it asks for the definition name, the submitted statValue
 * and the aggregatedStatValue. The unknown-definition and archived-definition errors ask only for
 * __typename.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import w0.*
import com.netflix.nfgsdk.internal.graphql.data.type.StatValues
import com.netflix.nfgsdk.internal.graphql.data.type.Strings
import com.netflix.nfgsdk.internal.graphql.data.type.Typenames
import w0.l_2
import w0.m_2
import w0.n_2
import w0.r_2

object SubmitStatOutcomeSelections {
  /**
   * Unlike AggregatedStatOutcomeSelections, success here also carries statValue next to
   * aggregatedStatValue.
   */
  private val successSelections: List<r_2> = listOf(
    CompiledField.Builder("statDefinitionName", n_2.b(Strings.type())).b(),
    CompiledField.Builder("statValue", n_2.b(StatValues.type())).b(),
    CompiledField.Builder("aggregatedStatValue", n_2.b(StatValues.type())).b()
  )

  private val unknownDefinitionSelections: List<r_2> = listOf(
    CompiledField.Builder("__typename", n_2.b(Typenames.type())).b()
  )

  private val archivedDefinitionSelections: List<r_2> = listOf(
    CompiledField.Builder("__typename", n_2.b(Typenames.type())).b()
  )

  /**
   * Shares NGPStat_UnknownStatDefinitionError with the aggregated outcome, but pairs it with an
   * archived-definition error instead of a not-found one.
   */
  private val rootSelections: List<r_2> = listOf(
    CompiledField.Builder("__typename", n_2.b(Typenames.type())).b(),
    CompiledFragment.Builder("NGPStat_SubmitStatValueSuccess", listOf("NGPStat_SubmitStatValueSuccess")).b(successSelections).a(),
    CompiledFragment.Builder("NGPStat_UnknownStatDefinitionError", listOf("NGPStat_UnknownStatDefinitionError")).b(unknownDefinitionSelections).a(),
    CompiledFragment.Builder("NGPStat_ArchivedStatDefinitionError", listOf("NGPStat_ArchivedStatDefinitionError")).b(archivedDefinitionSelections).a()
  )

  @JvmStatic
  fun root(): List<r_2> = rootSelections
}
