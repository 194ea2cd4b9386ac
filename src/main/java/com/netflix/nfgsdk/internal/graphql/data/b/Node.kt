/*
 * Exposes one shared c0_2 named "Node"; Account, NGPPlayer and NGPPublicUser list it.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import w0.*
import w0.c0_2

class Node {
    companion object {
        val type: c0_2 = c0_2("Node")
    }
}
