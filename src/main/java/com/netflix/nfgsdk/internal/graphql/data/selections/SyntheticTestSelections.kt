/*
 * Describes what an allocateSyntheticTests request selects: a single field taking a payload
 * argument and returning, for each SyntheticTestAllocation, its testId and cell as GraphQLInt
 * values wrapped in n_2.b.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo3.api.CompiledField
import w0.*
import com.netflix.nfgsdk.internal.graphql.data.b.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.SyntheticTestAllocation
import w0.k_2
import w0.l_2
import w0.n_2
import w0.r_2
import w0.t_2

/** Compiled selection set of the allocateSyntheticTests operation. */
object SyntheticTestSelections {
    private val testAndCell: List<r_2> = listOf(
        CompiledField.Builder("testId", n_2.b(GraphQLInt.Companion.type)).b(),
        CompiledField.Builder("cell", n_2.b(GraphQLInt.Companion.type)).b(),
    )

    /**
     * The outer type is n_2.a(n_2.b(...)) with no outer n_2.b, unlike ngpAchievements and
     * ngpProgress_slots. The payload argument is paired with t_2("appData").
     */
    private val allocateSyntheticTests: List<r_2> = listOf(
        CompiledField.Builder("allocateSyntheticTests", n_2.a(n_2.b(SyntheticTestAllocation.Companion.type))).a(
            listOf(
                k_2("payload", t_2("appData"))
            )
        ).c(
            testAndCell
        ).b(),
    )

    @JvmStatic
    val selections: List<r_2> = allocateSyntheticTests
}
