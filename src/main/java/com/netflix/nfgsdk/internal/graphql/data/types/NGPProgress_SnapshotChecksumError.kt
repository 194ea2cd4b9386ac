package com.netflix.nfgsdk.internal.graphql.data.types

import w0.*
import w0.h0_2

public class NGPProgress_SnapshotChecksumError {
    public companion object {
      /**
       * Like the slot-limit error, this lists ErrorOutcome.type() as its only implemented alias.
       */
      public val alias: h0_2 =
          h0_2("NGPProgress_SnapshotChecksumError", implements =
              listOf(ErrorOutcome.type()))
    }
}
