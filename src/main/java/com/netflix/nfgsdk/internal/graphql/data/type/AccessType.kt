package com.netflix.nfgsdk.internal.graphql.data.type

import w0.*
import w0.h0_2

/**
 * Only the second list has an entry, and AccessInterfaceType is initialised before this companion
 * finishes.
 */
public class AccessType {
    public companion object {
    	// Original type name in graphql: NGPAccess
        public val type: h0_2 = h0_2("NGPAccess", listOf(), listOf(
        		AccessInterfaceType.type,
       	))
    }
}
