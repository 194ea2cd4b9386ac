/*
 * Describes what an ngpStat_aggregatedStatValue request selects. The field takes
 * statDefinitionName and returns a StatValueOutcome whose fields come from
 * AggregatedStatOutcomeSelections.root() through a single fragment.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import w0.*
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.AggregatedStatOutcomeSelections as StatValueOutcomeFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.StatValueOutcome
import w0.k_2
import w0.l_2
import w0.m_2
import w0.n_2
import w0.r_2
import w0.t_2

/** Compiled selection set of the ngpStat_aggregatedStatValue operation. */
object StatSelections {
    /**
     * The fragment is named NGPStat_StatValueOutcome but lists three possible types:
     * NGPStat_StatValueSuccess, NGPStat_UnknownStatDefinitionError and
     * NGPStat_StatValueNotFoundError. A response whose __typename is any of these three receives
     * the fragment's fields.
     */
    private val statOutcomeFields: List<r_2> = listOf(
        CompiledField.Builder("__typename", n_2.b(GraphQLString.Companion.type)).b(),
        CompiledFragment.Builder("NGPStat_StatValueOutcome", listOf("NGPStat_StatValueSuccess", "NGPStat_UnknownStatDefinitionError", "NGPStat_StatValueNotFoundError")).b(
            StatValueOutcomeFragmentSelections.root()
        ).a(),
    )

    /**
     * The argument statDefinitionName is paired with t_2("aggregatedStatName"); because the two
     * names differ, each must be kept in step on its own side.
     */
    private val aggregatedStat: List<r_2> = listOf(
        CompiledField.Builder("ngpStat_aggregatedStatValue", StatValueOutcome.Companion.type).a(
            listOf(
                k_2("statDefinitionName", t_2("aggregatedStatName"))
            )
        ).c(
            statOutcomeFields
        ).b(),
    )

    @JvmStatic
    val selections: List<r_2> = aggregatedStat
}
