/*
 * Holds one companion value, a c0_2 built from "AlertDialogAction".
 */
package com.netflix.nfgsdk.internal.graphql.data.types

import w0.*
import w0.c0_2

public class AlertDialogAction {
    public companion object {
      public val alias: c0_2 = c0_2("AlertDialogAction")
    }
}
