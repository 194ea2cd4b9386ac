/*
 * Lists the Apollo compiled selections for reading a later page of one leaderboard's entries,
 * paged forward with the after and first variables. The root field, ngpLeaderboard, takes the
 * leaderboardName variable and branches through a fragment on NGPLeaderboard into name and
 * moreEntries. The entries under moreEntries come from the shared LeaderboardPage selections.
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

object LeaderboardPageSelections {

    /**
     * Selecting __typename beside the NGPLeaderboard_EntriesConnection fragment lets the response
     * show whether moreEntries matched that type. The same pair appears in
     * LeaderboardMoreEntriesBackwardQuerySelections.
     */
    private val __typenameFields: List<r_2> = listOf(
        CompiledField.Builder("__typename", n_2.b(GraphQLString.type)).b(),
        CompiledFragment.Builder("NGPLeaderboard_EntriesConnection", listOf("NGPLeaderboard_EntriesConnection"))
            .b(LeaderboardEntriesConnectionFieldsSelections.pages).a()
    )

    private val __pageFields: List<r_2> = listOf(
        CompiledField.Builder("name", n_2.b(LeaderboardName.type)).b(),
        CompiledField.Builder("moreEntries", LeaderboardEntriesConnection.type())
            .a(
                listOf(
                    k_2("after", t_2("after")),
                    k_2("first", t_2("first"))
                )
            )
            .c(__typenameFields).b()
    )

    /**
     * Each private list must stay above the list that uses it, because object properties
     * initialize in order and a list declared later would still be null.
     */
    private val __leaderboardFields: List<r_2> = listOf(
        CompiledField.Builder("__typename", n_2.b(GraphQLString.type)).b(),
        CompiledFragment.Builder("NGPLeaderboard", listOf("NGPLeaderboard")).b(__pageFields).a()
    )

    val selections: List<r_2> = listOf(
        CompiledField.Builder("ngpLeaderboard", LeaderboardResult.type)
            .a(listOf(k_2("leaderboardName", t_2("leaderboardName"))))
            .c(__leaderboardFields)
            .b()
    )
}
