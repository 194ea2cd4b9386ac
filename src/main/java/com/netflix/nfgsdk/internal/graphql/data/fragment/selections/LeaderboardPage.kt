/*
 * Describes one page of a leaderboard query. It requests pageInfo, filled by the PageInfo fragment
 * from PageInfoSelections.root(), and a list of edges, each with a node whose entry fields come
 * from LeaderboardEntry. The private lists are declared innermost first because each must be
 * initialized before the list that reads it.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import w0.*
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardEdge
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardNode
import com.netflix.nfgsdk.internal.graphql.data.b.PageInfo
import w0.l_2
import w0.m_2
import w0.n_2
import w0.r_2

// Selection set for a page of leaderboard entries: the page info and the entry edges.
object LeaderboardPage {
  /**
   * __typename is requested beside the PageInfo fragment, so the fragment's fields apply only when
   * the returned type is PageInfo.
   */
  private val pageInfo: List<r_2> = listOf(
    CompiledField.Builder("__typename", n_2.b(GraphQLString.Companion.type)).b(),
    CompiledFragment.Builder("PageInfo", listOf("PageInfo")).b(PageInfoSelections.root()).a()
  )

  private val leaderboardEntry: List<r_2> = listOf(
    CompiledField.Builder("__typename", n_2.b(GraphQLString.Companion.type)).b(),
    CompiledFragment.Builder("NGPLeaderboard_Entry", listOf("NGPLeaderboard_Entry")).b(LeaderboardEntry.fields).a()
  )

  /**
   * Each edge requests only node. Node in turn requests __typename and, for NGPLeaderboard_Entry
   * nodes, the entry fields.
   */
  private val node: List<r_2> = listOf(CompiledField.Builder("node", n_2.b(LeaderboardNode.Companion.type)).c(leaderboardEntry).b())

  val pages: List<r_2> = listOf(
    CompiledField.Builder("pageInfo", n_2.b(PageInfo.Companion.type)).c(pageInfo).b(),
    CompiledField.Builder("edges", n_2.b(n_2.a(n_2.b(LeaderboardEdge.Companion.type)))).c(node).b()
  )
}
