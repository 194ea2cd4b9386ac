/*
 * Defines a forward-paging GraphQL query that fetches more entries of one named leaderboard
 * through moreEntries(first, after). serializeVariables turns the constructor values into the
 * three document variables. adapter() decodes the reply into the nested Data types. The entries
 * arrive as the shared LeaderboardEntries fragment, which carries page info, position, rank, stat
 * value and player handle.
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
 * first and after are nullable, matching the optional Int and String variables. To continue a
 * list, pass the endCursor from the previous page's pageInfo as after; for example, use first = 20
 * with the last cursor received.
 */
public data class LeaderboardMoreEntriesForwardQuery(
  public val leaderboardName: String,
  public val first: Int?,
  public val after: String?,
) : Query<LeaderboardMoreEntriesForwardQuery.Data> {
  public override fun adapter(): Adapter<Data> = com.netflix.nfgsdk.internal.graphql.data.adapter.NgpLeaderboardQuery_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder("data", com.netflix.nfgsdk.internal.graphql.data.type.QueryType.type)
  	  .selections(
    com.netflix.nfgsdk.internal.graphql.data.selections.LeaderboardPageSelections.selections
  )
  	  .build()

  /**
   * All four fragments are written out after the operation, because GraphQL requires every
   * fragment spread to be defined in the same document.
   */
  public override fun document(): String =
      "query LeaderboardMoreEntriesForward(\$leaderboardName: ID!, \$first: Int, \$after: String) { ngpLeaderboard(leaderboardName: \$leaderboardName) { __typename ... on NGPLeaderboard { name moreEntries(first: \$first, after: \$after) { __typename ...leaderboardEntries } } } }  fragment pageInfo on PageInfo { hasNextPage hasPreviousPage startCursor endCursor }  fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } }  fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValue player { __typename ...publicUser } }  fragment leaderboardEntries on NGPLeaderboard_EntriesConnection { pageInfo { __typename ...pageInfo } edges { node { __typename ...leaderboardEntry } } }"
    
  public override fun id(): String = "2ca1430e06805d437af895cac5cede54e8de288d9e8971645afec7dc5f7c5281"

  public override fun name(): String = "LeaderboardMoreEntriesForward"

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardQueryVariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public data class Data(
    public val ngpLeaderboard: NgpLeaderboard?,
  ) : Query.Data

  /**
   * onNGPLeaderboard is set only when the returned type matches the inline fragment on
   * NGPLeaderboard. Otherwise it is null and only __typename is present.
   */
  public data class NgpLeaderboard(
    public val __typename: String,
    public val onNGPLeaderboard: OnNGPLeaderboard?,
  )

  public data class OnNGPLeaderboard(
    public val name: String,
    public val moreEntries: MoreEntries?,
  )

  /**
   * Under moreEntries, a reader passes through three nullable levels (ngpLeaderboard,
   * onNGPLeaderboard and moreEntries) before reaching the non-null fragment.
   */
  public data class MoreEntries(
    public val __typename: String,
    public val leaderboardEntries: LeaderboardEntries,
  )

  public companion object
}
