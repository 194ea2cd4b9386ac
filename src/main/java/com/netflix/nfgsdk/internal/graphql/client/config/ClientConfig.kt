package com.netflix.nfgsdk.internal.graphql.client.config

import g1.c_2
import u5.h0_2

/**
 * Only tracer may be null. Enabled, name and logger must always be supplied.
 */
internal interface ClientConfig {
    val enabled: Boolean
    val name: String
    val logger: h0_2
    val tracer: c_2?
}
