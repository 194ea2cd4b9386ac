/*
 * Holds one companion h0_2 named "NGPLeaderboard_NotFoundError" with no implements argument.
 */
package com.netflix.nfgsdk.internal.graphql.data.types

import w0.*
import w0.h0_2

public class NGPLeaderboard_NotFoundError {
    public companion object {
      public val alias: h0_2 = h0_2("NGPLeaderboard_NotFoundError")
    }
}
