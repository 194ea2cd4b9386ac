package com.netflix.nfgsdk.internal.graphql.data.type

import w0.*
import w0.v_2

/**
 * "kotlin.String" is a plain string, so the compiler cannot catch a misspelt type name.
 */
public class IdScalarType {
    public companion object {
    	// Original type name in graphql: ID
        public val type: v_2 = v_2("ID", "kotlin.String")
    }
}
