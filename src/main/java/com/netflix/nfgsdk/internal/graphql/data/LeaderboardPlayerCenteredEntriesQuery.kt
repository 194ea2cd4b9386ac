/*
 * Describes a GraphQL query, built on Apollo Kotlin's Query interface, that fetches a named
 * leaderboard and its playerCentricEntries connection, limited by a maxEntries argument. It reuses
 * the same pageInfo, publicUser, leaderboardEntry and leaderboardEntries fragments as the
 * backward-paging query. The constructor properties are the variables written by
 * serializeVariables. The adapter returned by adapter() parses the response into Data and its
 * nested classes, which follow the shape of the document. rootField exposes the compiled
 * player-centric selections for the same result.
 */
package com.netflix.nfgsdk.internal.graphql.data

import w0.*
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.CompiledField as ResponseField
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.reinitForVppa
import com.netflix.nfgsdk.internal.graphql.data.selections.LeaderboardEntriesSelections
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Both variables are non-null, matching ID! and Int! in the document. maxEntries is passed
 * straight through as the argument of playerCentricEntries.
 */
data class LeaderboardPlayerCenteredEntriesQuery(
  val leaderboardName: String,
  val maxEntries: Int
) : Query<LeaderboardPlayerCenteredEntriesQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = "query LeaderboardPlayerCenteredEntries(\$leaderboardName: ID!, \$maxEntries: Int!) { ngpLeaderboard(leaderboardName: \$leaderboardName) { __typename ... on NGPLeaderboard { name playerCentricEntries(maxEntries: \$maxEntries) { __typename ...leaderboardEntries } } } }  fragment pageInfo on PageInfo { hasNextPage hasPreviousPage startCursor endCursor }  fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } }  fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValue player { __typename ...publicUser } }  fragment leaderboardEntries on NGPLeaderboard_EntriesConnection { pageInfo { __typename ...pageInfo } edges { node { __typename ...leaderboardEntry } } }"

    override fun name(): String = "LeaderboardPlayerCenteredEntries"

    override fun adapter(): Adapter<Data> = reinitForVppa.AuthFailureError.obj()

    /**
     * Writing leaderboardName and maxEntries is handed to a separate adapter object, which
     * receives this query instance.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit = com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardAdapter.toJson(writer, customScalarAdapters, this)

    // Root "data" field of the query together with its selection set
    override fun rootField(): ResponseField = ResponseField.Builder("data", QueryType.type)
        .selections(LeaderboardEntriesSelections.PlayerCentricSelections.selections).build()

    data class Data(
      val ngpLeaderboard: NgpLeaderboard?
    ) : Query.Data

    /**
     * The nullable onNGPLeaderboard mirrors the inline fragment on NGPLeaderboard. Its fields are
     * only present when the object's type matches, and __typename is kept for that check.
     */
    data class NgpLeaderboard(
      val __typename: String,
      val onNGPLeaderboard: OnNGPLeaderboard?
    )

    data class OnNGPLeaderboard(
      val name: String,
      val playerCentricEntries: PlayerCentricEntries?
    )

    /**
     * leaderboardEntries is nullable here, so code reading this result has to handle a connection
     * without fragment data. In MoreEntries of the backward query, the same field is non-null.
     */
    data class PlayerCentricEntries(
      val __typename: String,
      val leaderboardEntries: com.netflix.nfgsdk.internal.graphql.data.fragment.Request.LeaderboardEntries?
    )

    /**
     * id() returns this fixed value instead of deriving it from document(), so the two strings are
     * only kept in step by hand.
     */
    companion object {
      const val OPERATION_ID: String = "59a8d27de73b62243ee00b325c96174e2b603eb4168dba1b35bdd906c6703d1a"
    }
}
