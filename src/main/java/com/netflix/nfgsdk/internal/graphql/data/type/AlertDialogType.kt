package com.netflix.nfgsdk.internal.graphql.data.type

import w0.*
import w0.h0_2

/**
 * Only the GraphQL name is given, so schema renames change the string, not the class.
 */
public class AlertDialogType {
    public companion object {
    	// Original type name in graphql: AlertDialog
        public val type: h0_2 = h0_2("AlertDialog")
    }
}
