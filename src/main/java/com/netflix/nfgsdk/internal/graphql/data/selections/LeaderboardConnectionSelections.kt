/*
 * Describes what an ngpLeaderboard request selects when only the board's name and entry count are
 * wanted. The outer field takes a leaderboardName argument and nests leaderboardFields, which puts
 * nameAndTotal inside an NGPLeaderboard fragment. Each list is declared before the list that
 * embeds it because object properties initialize in order.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import w0.*
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.b.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardResult
import w0.k_2
import w0.l_2
import w0.m_2
import w0.n_2
import w0.r_2
import w0.t_2

/** Compiled selection set of the ngpLeaderboard operation for the total number of entries. */
object LeaderboardConnectionSelections {
    /**
     * totalPlayerEntries is a bare GraphQLInt, while name's GraphQLID is wrapped in n_2.b, so the
     * two fields are declared with different types.
     */
    private val nameAndTotal: List<r_2> = listOf(
        CompiledField.Builder("name", n_2.b(GraphQLID.Companion.type)).b(),
        CompiledField.Builder("totalPlayerEntries", GraphQLInt.Companion.type).b(),
    )

    private val leaderboardFields: List<r_2> = listOf(
        CompiledField.Builder("__typename", n_2.b(GraphQLString.Companion.type)).b(),
        CompiledFragment.Builder("NGPLeaderboard", listOf("NGPLeaderboard")).b(
            nameAndTotal
        ).a(),
    )

    /**
     * LeaderboardResult is passed without n_2.b, unlike the types of the inner fields.
     */
    private val leaderboard: List<r_2> = listOf(
        CompiledField.Builder("ngpLeaderboard", LeaderboardResult.Companion.type).a(
            listOf(
                k_2("leaderboardName", t_2("leaderboardName"))
            )
        ).c(
            leaderboardFields
        ).b(),
    )

    @JvmStatic
    val selections: List<r_2> = leaderboard
}
