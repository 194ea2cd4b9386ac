/*
 * Gives the selection tree for an aggregated stat outcome, the shape AggregatedStatOutcome holds:
 * __typename, then one inline fragment per result type. Only the success fragment requests data.
 * The two error fragments ask just for __typename, so errors are told apart by type name alone.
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

object AggregatedStatOutcomeSelections {
  private val successSelections: List<r_2> = listOf(
    CompiledField.Builder("statDefinitionName", n_2.b(Strings.type())).b(),
    CompiledField.Builder("aggregatedStatValue", n_2.b(StatValues.type())).b()
  )

  /**
   * The two error lists are identical but kept as separate lists, one per fragment.
   */
  private val unknownDefinitionSelections: List<r_2> = listOf(
    CompiledField.Builder("__typename", n_2.b(Typenames.type())).b()
  )

  private val notFoundSelections: List<r_2> = listOf(
    CompiledField.Builder("__typename", n_2.b(Typenames.type())).b()
  )

  /**
   * Each fragment names only its own type as its condition, so a given __typename matches at most
   * one of the three.
   */
  private val rootSelections: List<r_2> = listOf(
    CompiledField.Builder("__typename", n_2.b(Typenames.type())).b(),
    CompiledFragment.Builder("NGPStat_StatValueSuccess", listOf("NGPStat_StatValueSuccess")).b(successSelections).a(),
    CompiledFragment.Builder("NGPStat_UnknownStatDefinitionError", listOf("NGPStat_UnknownStatDefinitionError")).b(unknownDefinitionSelections).a(),
    CompiledFragment.Builder("NGPStat_StatValueNotFoundError", listOf("NGPStat_StatValueNotFoundError")).b(notFoundSelections).a()
  )

  @JvmStatic
  fun root(): List<r_2> = rootSelections
}
