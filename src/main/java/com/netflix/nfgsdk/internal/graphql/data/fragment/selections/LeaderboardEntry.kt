/*
 * Describes one leaderboard entry: the position, rank and statValue scalars, plus a player object
 * whose fields come from Handle.fields. Those fields apply only when the player's type is
 * NGPPlayer. LeaderboardPage embeds this selection under each edge's node.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import w0.*
import com.netflix.nfgsdk.internal.graphql.data.b.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.Player
import com.netflix.nfgsdk.internal.graphql.data.type.StatValue
import w0.l_2
import w0.m_2
import w0.n_2
import w0.r_2

// Selection set for a single leaderboard entry and the player who holds it.
object LeaderboardEntry {
  /**
   * A GraphQL fragment with type condition NGPPlayer contributes its fields only when the returned
   * __typename is NGPPlayer. For any other player type, only __typename comes back.
   */
  private val playerFields: List<r_2> = listOf(
    CompiledField.Builder("__typename", n_2.b(GraphQLString.Companion.type)).b(),
    CompiledFragment.Builder("NGPPlayer", listOf("NGPPlayer")).b(Handle.fields).a()
  )

  val fields: List<r_2> = listOf(
    CompiledField.Builder("position", n_2.b(GraphQLInt.Companion.type)).b(),
    CompiledField.Builder("rank", n_2.b(GraphQLInt.Companion.type)).b(),
    CompiledField.Builder("statValue", n_2.b(StatValue.Companion.type)).b(),
    CompiledField.Builder("player", n_2.b(Player.Companion.type)).c(playerFields).b()
  )
}
