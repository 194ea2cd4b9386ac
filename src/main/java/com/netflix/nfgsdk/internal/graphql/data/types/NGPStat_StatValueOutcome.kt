/*
 * Holds one companion o0_2 named "NGPStat_StatValueOutcome" with three members in order:
 * NGPStat_StatValueSuccess.alias, statDefinitionError from the imported data.type error class, and
 * NGPStat_StatValueNotFoundError.alias.
 */
package com.netflix.nfgsdk.internal.graphql.data.types

import w0.*
import com.netflix.nfgsdk.internal.graphql.data.type.NGPStat_UnknownStatDefinitionError
import w0.o0_2

public class NGPStat_StatValueOutcome {
    public companion object {
      public val alias: o0_2 = o0_2("NGPStat_StatValueOutcome",
                NGPStat_StatValueSuccess.alias, NGPStat_UnknownStatDefinitionError.statDefinitionError,
                NGPStat_StatValueNotFoundError.alias)
    }
}
