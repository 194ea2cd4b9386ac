/*
 * Lists the Apollo compiled selections for reading an earlier page of one leaderboard's entries.
 * The root field, ngpLeaderboard, takes the leaderboardName variable. A fragment on NGPLeaderboard
 * picks name and moreEntries, and moreEntries reuses the shared LeaderboardPage entry selections
 * through a fragment on NGPLeaderboard_EntriesConnection. The private lists are declared innermost
 * first because object properties initialize in order.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import w0.*
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.LeaderboardPage as LeaderboardEntriesConnectionFieldsSelections
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.types.LeaderboardEntriesConnection
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardName
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardResult

import w0.k_2
import w0.l_2
import w0.m_2
import w0.n_2
import w0.r_2
import w0.t_2

object LeaderboardMoreEntriesBackwardQuerySelections {

    /**
     * The entry fields come from LeaderboardPage, imported under the alias
     * LeaderboardEntriesConnectionFieldsSelections, so any edit there also changes this query.
     */
    private val __typenameFields: List<r_2> = listOf(
        CompiledField.Builder("__typename", n_2.b(GraphQLString.type)).b(),
        CompiledFragment.Builder("NGPLeaderboard_EntriesConnection", listOf("NGPLeaderboard_EntriesConnection"))
            .b(LeaderboardEntriesConnectionFieldsSelections.pages).a()
    )

    /**
     * Compared with LeaderboardPageSelections, only the moreEntries arguments differ: this file
     * uses the before and last variables, and that one uses after and first.
     */
    private val __entriesFields: List<r_2> = listOf(
        CompiledField.Builder("name", n_2.b(LeaderboardName.type)).b(),
        CompiledField.Builder("moreEntries", LeaderboardEntriesConnection.type())
            .a(
                listOf(
                    k_2("before", t_2("before")),
                    k_2("last", t_2("last"))
                )
            )
            .c(__typenameFields).b()
    )

    private val __leaderboardFields: List<r_2> = listOf(
        CompiledField.Builder("__typename", n_2.b(GraphQLString.type)).b(),
        CompiledFragment.Builder("NGPLeaderboard", listOf("NGPLeaderboard")).b(__entriesFields).a()
    )

    val selections: List<r_2> = listOf(
        CompiledField.Builder("ngpLeaderboard", LeaderboardResult.type)
            .a(listOf(k_2("leaderboardName", t_2("leaderboardName"))))
            .c(__leaderboardFields)
            .b()
    )
}
