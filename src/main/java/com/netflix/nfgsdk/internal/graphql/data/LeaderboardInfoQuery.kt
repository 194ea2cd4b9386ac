/*
 * Builds the Apollo GraphQL query that fetches one leaderboard by name and turns the reply into
 * nested result classes. serializeVariables writes the leaderboardName variable. The adapter from
 * adapter() parses the reply into Data. Data's ngpLeaderboard always carries __typename; its
 * OnNGPLeaderboard, holding the name and the player entry count, is filled only when the server
 * returns an NGPLeaderboard. The query and each result class compare by value, field by field.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardTotalPlayerEntriesAdapters
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardInfoQuery_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.LeaderboardConnectionSelections
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType as QueryRootType

/**
 * Immutable query whose only variable, leaderboardName, is non-null, matching the required ID!
 * argument in the document.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
class LeaderboardInfoQuery(
  val leaderboardName: String
) : Query<LeaderboardInfoQuery.Data> {
  /**
   * Fixed hash for the document, which Apollo can send for persisted queries in place of the full
   * text.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes the variables object, here just leaderboardName, through the generated variables
   * adapter before the request goes out.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    LeaderboardInfoQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the field adapter so it reads the whole reply as one JSON object and yields Data.
   */
  override fun adapter(): Adapter<Data> = LeaderboardTotalPlayerEntriesAdapters.NgpLeaderboard.obj()

  /**
   * Gives Apollo's normalized cache the response tree: a root field named data of the Query type,
   * with the leaderboard selections beneath it.
   */
  override fun rootField(): CompiledField = 
      CompiledField.Builder("data", QueryRootType.type)
      .selections(
        LeaderboardConnectionSelections.selections
      ).build()

  /**
   * Two queries are equal exactly when they name the same leaderboard, which is why hashCode
   * hashes that name alone.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LeaderboardInfoQuery) return false

    return leaderboardName == other.leaderboardName
  }

  override fun hashCode(): Int = leaderboardName.hashCode()

  override fun toString(): String = "LeaderboardInfoQuery(leaderboardName=$leaderboardName)"

  /**
   * Wrapper for the ngpLeaderboard field; onNGPLeaderboard is null whenever the returned
   * __typename does not match the NGPLeaderboard fragment.
   */
  class NgpLeaderboard(
    val __typename: String,
    val onNGPLeaderboard: OnNGPLeaderboard?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NgpLeaderboard) return false

      if (__typename != other.__typename) return false
      if (onNGPLeaderboard != other.onNGPLeaderboard) return false
      return true
    }

    /**
     * A null fragment counts as 0, so for a typename t with no fragment the result is 31 *
     * t.hashCode().
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (onNGPLeaderboard?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "NgpLeaderboard(__typename=$__typename, onNGPLeaderboard=$onNGPLeaderboard)"
  }

  /**
   * totalPlayerEntries is nullable, so callers must handle a reply that has a name but no count.
   */
  class OnNGPLeaderboard(
    val name: String,
    val totalPlayerEntries: Int?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPLeaderboard) return false

      if (name != other.name) return false
      if (totalPlayerEntries != other.totalPlayerEntries) return false
      return true
    }

    override fun hashCode(): Int {
      var result = name.hashCode()
      result = 31 * result + (totalPlayerEntries?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "OnNGPLeaderboard(name=$name, totalPlayerEntries=$totalPlayerEntries)"
  }

  /**
   * Root of the parsed reply; ngpLeaderboard is null when the server returns null for that field.
   */
  class Data(
    val ngpLeaderboard: NgpLeaderboard?
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      if (ngpLeaderboard != other.ngpLeaderboard) return false
      return true
    }

    override fun hashCode(): Int = ngpLeaderboard?.hashCode() ?: 0

    override fun toString(): String = "Data(ngpLeaderboard=$ngpLeaderboard)"
  }

  companion object {
    const val OPERATION_ID: String =
        "4c6ce26a5699e37aefe5c22b299acdbd261378f36f57da6f6b59d0ebbbc4a792"

    const val OPERATION_DOCUMENT: String =
        "query LeaderboardInfo(\$leaderboardName: ID!) { ngpLeaderboard(leaderboardName: \$leaderboardName) { __typename ... on NGPLeaderboard { name totalPlayerEntries } } }"

    const val OPERATION_NAME: String = "LeaderboardInfo"
  }
}
