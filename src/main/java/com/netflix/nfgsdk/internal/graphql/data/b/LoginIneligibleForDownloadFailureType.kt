package com.netflix.nfgsdk.internal.graphql.data.b

import w0.h0_2

/** Compiled GraphQL object type `LoginIneligibleForDownloadFailure`, the third member of LoginOutcome. */
public class LoginIneligibleForDownloadFailureType {
  public companion object Ref {
    private val type: h0_2 = h0_2(name = "LoginIneligibleForDownloadFailure")

    public fun get(): h0_2 = type
  }
}
