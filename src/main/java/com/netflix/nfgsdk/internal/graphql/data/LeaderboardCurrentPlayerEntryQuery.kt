/*
 * Describes a GraphQL query for the Apollo Kotlin runtime that fetches one leaderboard by name and
 * the calling player's entry in it. The runtime reads the query text from document() and the
 * selection tree from rootField(). It writes leaderboardName, the only variable, through
 * serializeVariables, then parses the response with adapter() into the nested Data classes below.
 * Equality and hashing depend only on leaderboardName, so two instances for the same leaderboard
 * compare equal.
 */
package com.netflix.nfgsdk.internal.graphql.data

import w0.*
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardCurrentPlayerEntryAdapters
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardCurrentPlayerEntryQuery_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntry
import com.netflix.nfgsdk.internal.graphql.data.selections.LeaderboardSelections
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.CompiledField as ResponseField
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

class LeaderboardCurrentPlayerEntryQuery(
  val leaderboardName: String,
) : Query<LeaderboardCurrentPlayerEntryQuery.Data> {
  override fun id(): String = "492ded3b0a721d76dac886d48d6783959a68bb35d44fc26111f092d8cae65a4c"

  /**
   * The leaderboardEntry and publicUser fragments are sent in the same string as the query. The
   * ${'$'} yields a literal dollar sign, so the GraphQL variable $leaderboardName is not read as a
   * Kotlin string template.
   */
  override fun document(): String =
      "query LeaderboardCurrentPlayerEntry(${'$'}leaderboardName: ID!) { ngpLeaderboard(leaderboardName: ${'$'}leaderboardName) { __typename ... on NGPLeaderboard { name currentPlayerEntry { __typename ...leaderboardEntry } } } }  fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } }  fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValue player { __typename ...publicUser } }"

  override fun name(): String = "LeaderboardCurrentPlayerEntry"

  override fun rootField(): ResponseField =
      ResponseField.Builder("data", QueryType.type)
        .selections(LeaderboardSelections.selections)
        .build()

  override fun adapter(): Adapter<Data> = LeaderboardCurrentPlayerEntryAdapters.NgpLeaderboard.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    LeaderboardCurrentPlayerEntryQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * leaderboardName is the only state, so comparing it alone keeps equals consistent with
   * hashCode.
   */
  override fun equals(other: kotlin.Any?): Boolean {
    if (this === other) return true
    if (other !is LeaderboardCurrentPlayerEntryQuery) return false

    return leaderboardName == other.leaderboardName
  }

  override fun hashCode(): kotlin.Int = leaderboardName.hashCode()

  override fun toString(): kotlin.String = "LeaderboardCurrentPlayerEntryQuery(leaderboardName=${leaderboardName})"

  companion object

  data class Data(
    val ngpLeaderboard: NgpLeaderboard?,
  ) : Query.Data

  data class NgpLeaderboard(
    val __typename: String,
    val onNGPLeaderboard: OnNGPLeaderboard?,
  )

  /**
   * Fields requested inside the inline fragment on NGPLeaderboard land here, nested under
   * NgpLeaderboard rather than directly on it.
   */
  data class OnNGPLeaderboard(
    val name: String,
    /**
     * The current player entry for the leaderboard.
     */
    val currentPlayerEntry: CurrentPlayerEntry?,
  )

  /**
   * leaderboardEntry carries the fields of the leaderboardEntry fragment: position, rank,
   * statValue and player.
   */
  data class CurrentPlayerEntry(
    val __typename: String,
    val leaderboardEntry: LeaderboardEntry?,
  )
}
