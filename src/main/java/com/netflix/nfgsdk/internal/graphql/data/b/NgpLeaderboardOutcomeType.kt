package com.netflix.nfgsdk.internal.graphql.data.b

import w0.*
import com.netflix.nfgsdk.internal.graphql.data.types.NGPLeaderboard_NotFoundError
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLeaderboard
import w0.o0_2

/**
 * Compiled GraphQL union type `NGPLeaderboard_Outcome`, covering the leaderboard and the
 * leaderboard-not-found failure case.
 */
public class NgpLeaderboardOutcomeType {
  public companion object Ref {
    /**
     * The members are the leaderboard and its not-found error, and both companions are initialized
     * before this union completes.
     */
    private val type: o0_2 = o0_2(
      "NGPLeaderboard_Outcome",
      NGPLeaderboard.leaderboardType,
      NGPLeaderboard_NotFoundError.alias
    )

    public fun get(): o0_2 = type
  }
}
