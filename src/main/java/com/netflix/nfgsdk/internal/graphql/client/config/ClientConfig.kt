package com.netflix.nfgsdk.internal.graphql.client.config

import com.apollographql.apollo3.network.http.HttpEngine
import u5.h0_2

/**
 * Only tracer may be null. Enabled, name and logger must always be supplied.
 */
internal interface ClientConfig {
    val enabled: Boolean
    val name: String
    val logger: h0_2
    val tracer: HttpEngine?
}
