/*
 * Holds one companion v_2 built from "Uri" and the string "kotlin.Any".
 */
package com.netflix.nfgsdk.internal.graphql.data.types

import w0.*
import w0.v_2

public class Uri
{
    public companion object
    {
        public val alias: v_2 = v_2("Uri", "kotlin.Any")
    }
}
