package com.netflix.nfgsdk.internal.graphql.client.config

import g1.c_2
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Only tracer may be null. Enabled, name and logger must always be supplied.
 */
internal interface ClientConfig {
    val enabled: Boolean
    val name: String
    val logger: CoroutineDispatcher
    val tracer: c_2?
}
