package com.netflix.nfgsdk.internal.graphql.data.type

import w0.c0_2

/** The compiled GraphQL interface NGPAccess implements; the code does not name it, so it carries this class's name. */
public class AccessInterfaceType {
    public companion object {
        public val type: c0_2 = c0_2("AccessInterface")
    }
}
