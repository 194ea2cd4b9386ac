/*
 * Holds one h0_2 named NGPLeaderboard_Entry, which NgpLeaderboardEntryOutcomeType takes through
 * get() as the first member of its union.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import w0.*
import w0.h0_2

/**
 * Compiled GraphQL object type `NGPLeaderboard_Entry`.
 */
public class NgpLeaderboardEntryType {
  public companion object Ref {
    private val type: h0_2 = h0_2(
      name = "NGPLeaderboard_Entry"
    )

    public fun get(): h0_2 = type
  }
}
