package com.netflix.nfgsdk.internal.graphql.data.type

import w0.*
import w0.h0_2

/**
 * Renaming this class leaves the GraphQL name string below unchanged.
 */
public class FeatureUnavailableType {
    public companion object {
    	// Original type name in graphql: FeatureUnavailable
        public val type: h0_2 = h0_2("FeatureUnavailable")
    }
}
