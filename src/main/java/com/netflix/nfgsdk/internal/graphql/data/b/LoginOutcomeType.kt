package com.netflix.nfgsdk.internal.graphql.data.b

import w0.*
import w0.o0_2

/**
 * The outcome of login: a success or one of the failure types.
 */
public class LoginOutcomeType {
  public companion object Ref {
    /**
     * There are three members: success, generic failure and ineligible-for-download failure. Each
     * companion is initialized first.
     */
    private val type: o0_2 = o0_2(
      "LoginOutcome",
      LoginSuccessType.Ref.get(),
      com.netflix.nfgsdk.internal.graphql.data.types.LoginFailure.type(),
      LoginIneligibleForDownloadFailureType.Ref.get()
    )

    public fun get(): o0_2 = type
  }
}
