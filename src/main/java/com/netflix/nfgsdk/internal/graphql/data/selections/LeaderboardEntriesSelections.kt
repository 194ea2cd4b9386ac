/*
 * Holds two selection trees for ngpLeaderboard that differ only in how entries are picked: the
 * outer object asks for topEntries, and the nested PlayerCentricSelections asks for
 * playerCentricEntries. Both trees have the same shape from the outside in: ngpLeaderboard with a
 * leaderboardName argument, an NGPLeaderboard fragment, the board name, the entries field, and an
 * NGPLeaderboard_EntriesConnection fragment that reuses LeaderboardPage.pages. Each object keeps
 * its own copies of these lists, so editing one tree leaves the other unchanged.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import w0.*
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.LeaderboardPage as LeaderboardEntriesConnectionFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardResult
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerCentricEntriesResult
import com.netflix.nfgsdk.internal.graphql.data.type.TopEntriesResult
import w0.k_2
import w0.l_2
import w0.m_2
import w0.n_2
import w0.r_2
import w0.t_2

/** Compiled selection set of the ngpLeaderboard operation for the top entries. */
object LeaderboardEntriesSelections {
    /**
     * Private to this object; PlayerCentricSelections declares an identical list of its own.
     */
    private val entriesConnection: List<r_2> = listOf(
        CompiledField.Builder("__typename", n_2.b(GraphQLString.Companion.type)).b(),
        CompiledFragment.Builder("NGPLeaderboard_EntriesConnection", listOf("NGPLeaderboard_EntriesConnection")).b(
            LeaderboardEntriesConnectionFragmentSelections.pages
        ).a(),
    )

    /**
     * The argument here is named first and is paired with t_2("maxEntries"). The player-centric
     * tree pairs an argument named maxEntries with the same t_2 name, so the argument names differ
     * between the two trees.
     */
    private val topEntries: List<r_2> = listOf(
        CompiledField.Builder("name", n_2.b(GraphQLID.Companion.type)).b(),
        CompiledField.Builder("topEntries", TopEntriesResult.Companion.type).a(
            listOf(
                k_2("first", t_2("maxEntries"))
            )
        ).c(
            entriesConnection
        ).b(),
    )

    /**
     * __typename is selected again at this level so the leaderboard object's concrete type can be
     * matched against the NGPLeaderboard type condition.
     */
    private val leaderboardFields: List<r_2> = listOf(
        CompiledField.Builder("__typename", n_2.b(GraphQLString.Companion.type)).b(),
        CompiledFragment.Builder("NGPLeaderboard", listOf("NGPLeaderboard")).b(
            topEntries
        ).a(),
    )

    /**
     * Declared last because it embeds leaderboardFields, which embeds topEntries, which in turn
     * embeds entriesConnection. A Kotlin object initializes its properties in order, so moving
     * this above them would read a nested list that is still null.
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

    /** Compiled selection set of the ngpLeaderboard operation for the entries around the current player. */
    object PlayerCentricSelections {
        private val entriesConnection: List<r_2> = listOf(
            CompiledField.Builder("__typename", n_2.b(GraphQLString.Companion.type)).b(),
            CompiledFragment.Builder("NGPLeaderboard_EntriesConnection", listOf("NGPLeaderboard_EntriesConnection")).b(
                LeaderboardEntriesConnectionFragmentSelections.pages
            ).a(),
        )

        /**
         * Unlike topEntries, this field's argument is named maxEntries rather than first.
         */
        private val playerCentric: List<r_2> = listOf(
            CompiledField.Builder("name", n_2.b(GraphQLID.Companion.type)).b(),
            CompiledField.Builder("playerCentricEntries", PlayerCentricEntriesResult.Companion.type).a(
                listOf(
                    k_2("maxEntries", t_2("maxEntries"))
                )
            ).c(
                entriesConnection
            ).b(),
        )

        private val leaderboardFields: List<r_2> = listOf(
            CompiledField.Builder("__typename", n_2.b(GraphQLString.Companion.type)).b(),
            CompiledFragment.Builder("NGPLeaderboard", listOf("NGPLeaderboard")).b(
                playerCentric
            ).a(),
        )

        /**
         * The outer levels repeat the top-entries tree word for word, so only playerCentric sets
         * the two trees apart.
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
}
