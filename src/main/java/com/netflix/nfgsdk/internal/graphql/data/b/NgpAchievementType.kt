/*
 * Holds one h0_2 named NGPAchievement, built when Ref is first touched and returned as is by
 * get().
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import w0.*
import w0.h0_2

/**
 * Compiled GraphQL object type `NGPAchievement`.
 */
public class NgpAchievementType {
  public companion object Ref {
    private val type: h0_2 = h0_2(
      name = "NGPAchievement"
    )

    public fun get(): h0_2 = type
  }
}
