package com.netflix.nfgsdk.internal.graphql.data.b

import w0.*
import com.netflix.nfgsdk.internal.graphql.data.types.LeaderboardEntriesConnection
import w0.o0_2

/**
 * Compiled GraphQL union type `NGPLeaderboard_EntriesOutcome`, covering the success case
 * and the entry-not-found failure case.
 */
public class NgpLeaderboardEntriesOutcomeType {
  public companion object Ref {
    /**
     * The members are the entry connection or the entry-not-found error, and both companions are
     * initialized before this union.
     */
    private val type: o0_2 = o0_2(
      "NGPLeaderboard_EntriesOutcome",
      LeaderboardEntriesConnection.type(),
      NgpLeaderboardEntryNotFoundErrorType.Ref.get()
    )

    public fun get(): o0_2 = type
  }
}
