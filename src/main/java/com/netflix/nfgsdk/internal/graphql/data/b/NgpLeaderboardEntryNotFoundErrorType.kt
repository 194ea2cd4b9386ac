/*
 * Holds one h0_2 named NGPLeaderboard_EntryNotFoundError; NgpLeaderboardEntryOutcomeType and
 * NgpLeaderboardEntriesOutcomeType both take it from get() as a union member.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import w0.*
import w0.h0_2

/**
 * Compiled GraphQL object type `NGPLeaderboard_EntryNotFoundError`.
 */
public class NgpLeaderboardEntryNotFoundErrorType {
  public companion object Ref {
    private val type: h0_2 = h0_2(
      name = "NGPLeaderboard_EntryNotFoundError"
    )

    public fun get(): h0_2 = type
  }
}
