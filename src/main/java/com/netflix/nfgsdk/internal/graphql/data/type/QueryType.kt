package com.netflix.nfgsdk.internal.graphql.data.type

import w0.*
import w0.h0_2

/**
 * The GraphQL name is bare "Query", without the Type suffix the class uses.
 */
public class QueryType {
    public companion object {
    	// Original type name in graphql: Query
        public val type: h0_2 = h0_2("Query")
    }
}
