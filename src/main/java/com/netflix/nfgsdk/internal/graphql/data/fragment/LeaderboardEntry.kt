/*
 * Holds one leaderboard row with its position, rank, untyped stat value and player.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

data class LeaderboardEntry(
  val position: Int,
  val rank: Int,
  val statValue: Any,
  val player: Player,
) {
  data class Player(
    val __typename: String,
    val publicUser: PublicUser,
  )
}
