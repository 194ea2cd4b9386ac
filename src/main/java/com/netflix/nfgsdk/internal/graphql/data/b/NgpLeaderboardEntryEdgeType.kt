/*
 * Holds one h0_2 named NGPLeaderboard_EntryEdge, with no implements list, created once with Ref
 * and returned by get().
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import w0.*
import w0.h0_2

/**
 * Compiled GraphQL object type `NGPLeaderboard_EntryEdge`.
 */
public class NgpLeaderboardEntryEdgeType {
  public companion object Ref {
    private val type: h0_2 = h0_2(
      name = "NGPLeaderboard_EntryEdge"
    )

    public fun get(): h0_2 = type
  }
}
