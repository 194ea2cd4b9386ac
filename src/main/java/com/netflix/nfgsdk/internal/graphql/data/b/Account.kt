/*
 * Exposes one shared h0_2 named "Account" whose implements list holds Node.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import w0.*
import w0.h0_2

class Account {
    companion object {
        val type: h0_2 = h0_2("Account",
            implements = listOf(Node.type))
    }
}
