/*
 * Describes a GraphQL query, built on Apollo Kotlin's Query interface, that fetches a named
 * leaderboard and a page of its entries walking backward. The constructor properties are the query
 * variables, which serializeVariables writes out, while document, name and id give the operation
 * text and identity. The adapter from adapter() reads a response into Data, whose nested classes
 * mirror the nesting of the selection set. rootField gives those selections in compiled form.
 */
package com.netflix.nfgsdk.internal.graphql.data

import w0.*
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.CompiledField as ResponseField
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpLeaderboardQueryResponseAdapter as LeaderboardMoreEntriesBackwardQueryAdapters
import com.netflix.nfgsdk.internal.graphql.data.selections.LeaderboardMoreEntriesBackwardQuerySelections
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * leaderboardName is non-null to match ID! in the document. last and before are nullable to match
 * the optional Int and String variables, so a page request may leave either one out.
 */
data class LeaderboardMoreEntriesBackwardQuery(
  val leaderboardName: String,
  val last: Int?,
  val before: String?
) : Query<LeaderboardMoreEntriesBackwardQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = "query LeaderboardMoreEntriesBackward(\$leaderboardName: ID!, \$last: Int, \$before: String) { ngpLeaderboard(leaderboardName: \$leaderboardName) { __typename ... on NGPLeaderboard { name moreEntries(last: \$last, before: \$before) { __typename ...leaderboardEntries } } } }  fragment pageInfo on PageInfo { hasNextPage hasPreviousPage startCursor endCursor }  fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } }  fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValue player { __typename ...publicUser } }  fragment leaderboardEntries on NGPLeaderboard_EntriesConnection { pageInfo { __typename ...pageInfo } edges { node { __typename ...leaderboardEntry } } }"

    override fun name(): String = "LeaderboardMoreEntriesBackward"

    override fun adapter(): Adapter<Data> = LeaderboardMoreEntriesBackwardQueryAdapters.DataAdapter.obj()

    /**
     * Writing the three variables is handed to a separate adapter object, which receives this
     * query instance.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit = com.netflix.nfgsdk.internal.graphql.data.adapters.LeaderboardAdapter.toJson(writer, customScalarAdapters, this)

    // Root "data" field of the query together with its selection set
    override fun rootField(): ResponseField = ResponseField.Builder("data", QueryType.type)
        .selections(LeaderboardMoreEntriesBackwardQuerySelections.selections).build()

    data class Data(
      val ngpLeaderboard: NgpLeaderboard?
    ) : Query.Data

    /**
     * onNGPLeaderboard is nullable because it mirrors the inline fragment on NGPLeaderboard, whose
     * fields only apply when the returned object has that type; __typename is kept for that check.
     */
    data class NgpLeaderboard(
      val __typename: String,
      val onNGPLeaderboard: OnNGPLeaderboard?
    )

    data class OnNGPLeaderboard(
      val name: String,
      val moreEntries: MoreEntries?
    )

    /**
     * leaderboardEntries carries the shared fragment with pageInfo cursors and entry edges. It is
     * non-null here, unlike the same field in the player-centered query.
     */
    data class MoreEntries(
      val __typename: String,
      val leaderboardEntries: com.netflix.nfgsdk.internal.graphql.data.fragment.Request.LeaderboardEntries
    )

    companion object {
      const val OPERATION_ID: String = "81aa98fbcea810b200f7b4ef5be8550b2a16eece1f1f0cdec510c11b4f674dfb"
    }
}
