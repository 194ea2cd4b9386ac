package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt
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
   * The handle fields apply only when the player's __typename is NGPPlayer. Any other player type
   * yields just __typename.
   */
  private val playerFields: List<r_2> = listOf(
    l_2.a_2("__typename", n_2.b(GraphQLString.Companion.type)).b(),
    m_2.a_2("NGPPlayer", listOf("NGPPlayer")).b(Handle.fields).a()
  )

  /**
   * LeaderboardPage uses these fields as the node of every edge.
   */
  val fields: List<r_2> = listOf(
    l_2.a_2("position", n_2.b(GraphQLInt.Companion.type)).b(),
    l_2.a_2("rank", n_2.b(GraphQLInt.Companion.type)).b(),
    l_2.a_2("statValue", n_2.b(StatValue.Companion.type)).b(),
    l_2.a_2("player", n_2.b(Player.Companion.type)).c(playerFields).b()
  )
}
