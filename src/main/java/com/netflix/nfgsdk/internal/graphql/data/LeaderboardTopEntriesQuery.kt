/*
 * Defines a GraphQL query for the first maxEntries entries of one named leaderboard through
 * topEntries. It has the same nested shape as the forward-paging leaderboard query, but takes a
 * required count and no cursor. serializeVariables writes both variables, and adapter() decodes
 * the reply into Data, whose entries arrive as the shared LeaderboardEntries fragment.
 */
package com.netflix.nfgsdk.internal.graphql.data

import w0.*
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.fragment.Request.LeaderboardEntries
import w0.Adapter
import com.apollographql.apollo3.api.CompiledField
import w0.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import w0.obj

/**
 * maxEntries is non-null because the document declares it as Int!. For example, maxEntries = 10 is
 * sent as $maxEntries and passed to topEntries as first.
 */
public data class LeaderboardTopEntriesQuery(
  public val leaderboardName: String,
  public val maxEntries: Int,
) : Query<LeaderboardTopEntriesQuery.Data> {
  public override fun adapter(): Adapter<Data> = com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardTopEntriesQuery_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder("data", com.netflix.nfgsdk.internal.graphql.data.type.QueryType.type)
  	  .selections(
    com.netflix.nfgsdk.internal.graphql.data.selections.LeaderboardEntriesSelections.selections
  )
  	  .build()

  /**
   * These fragment definitions match those in LeaderboardMoreEntriesForwardQuery, and both results
   * hold LeaderboardEntries. Entries from either query therefore have the same fields.
   */
  public override fun document(): String =
      "query LeaderboardTopEntries(\$leaderboardName: ID!, \$maxEntries: Int!) { ngpLeaderboard(leaderboardName: \$leaderboardName) { __typename ... on NGPLeaderboard { name topEntries(first: \$maxEntries) { __typename ...leaderboardEntries } } } }  fragment pageInfo on PageInfo { hasNextPage hasPreviousPage startCursor endCursor }  fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } }  fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValue player { __typename ...publicUser } }  fragment leaderboardEntries on NGPLeaderboard_EntriesConnection { pageInfo { __typename ...pageInfo } edges { node { __typename ...leaderboardEntry } } }"
    
  public override fun id(): String = "7bf5b4e8bd8bc2bf4ab8147c332aaabb5bf18bf16bf69e92c4568b87c9943533"

  public override fun name(): String = "LeaderboardTopEntries"

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardTopEntriesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public data class Data(
    public val ngpLeaderboard: NgpLeaderboard?,
  ) : Query.Data

  /**
   * ngpLeaderboard may be null. onNGPLeaderboard is set only when __typename names a type matching
   * the inline fragment, and topEntries inside it may also be null.
   */
  public data class NgpLeaderboard(
    public val __typename: String,
    public val onNGPLeaderboard: OnNGPLeaderboard?,
  )

  public data class OnNGPLeaderboard(
    public val name: String,
    public val topEntries: TopEntries?,
  )

  public data class TopEntries(
    public val __typename: String,
    public val leaderboardEntries: LeaderboardEntries,
  )

  public companion object
}
