/*
 * Describes what an ngpLeaderboard request selects to fetch the current player's own entry on one
 * board. The selection nests four levels: ngpLeaderboard with the leaderboardName argument, an
 * NGPLeaderboard fragment holding name and currentPlayerEntry, and then an NGPLeaderboard_Entry
 * fragment whose fields come from LeaderboardEntryFragmentSelections.fields. The inner lists come
 * first because an object's properties initialize top-down.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import w0.*
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.LeaderboardEntry as LeaderboardEntryFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardEntry
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardResult
import w0.k_2
import w0.l_2
import w0.m_2
import w0.n_2
import w0.r_2
import w0.t_2

/** Compiled selection set of the ngpLeaderboard operation for the current player's entry. */
object LeaderboardSelections {
    /**
     * Each fragment level repeats __typename next to the fragment so the concrete type at that
     * level can be matched against the fragment's type condition.
     */
    private val entryFields: List<r_2> = listOf(
        CompiledField.Builder("__typename", n_2.b(GraphQLString.Companion.type)).b(),
        CompiledFragment.Builder("NGPLeaderboard_Entry", listOf("NGPLeaderboard_Entry")).b(
            LeaderboardEntryFragmentSelections.fields
        ).a(),
    )

    /**
     * currentPlayerEntry's LeaderboardEntry type has no n_2.b wrapper while name's GraphQLID does,
     * so the two fields are declared with different types.
     */
    private val playerEntry: List<r_2> = listOf(
        CompiledField.Builder("name", n_2.b(GraphQLID.Companion.type)).b(),
        CompiledField.Builder("currentPlayerEntry", LeaderboardEntry.Companion.type).c(
            entryFields
        ).b(),
    )

    private val leaderboardFields: List<r_2> = listOf(
        CompiledField.Builder("__typename", n_2.b(GraphQLString.Companion.type)).b(),
        CompiledFragment.Builder("NGPLeaderboard", listOf("NGPLeaderboard")).b(
            playerEntry
        ).a(),
    )

    /**
     * Uses the same leaderboardName argument pairing as the other ngpLeaderboard selections in
     * this package.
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
