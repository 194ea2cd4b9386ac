/*
 * Lists the settings a GraphQL client reads: an enabled flag, a name, a dispatcher and an optional
 * HttpEngine.
 */
package com.netflix.nfgsdk.internal.graphql.client.config

import com.apollographql.apollo3.network.http.HttpEngine
import kotlinx.coroutines.CoroutineDispatcher

internal interface ClientConfig {
    val enabled: Boolean
    val name: String
    val logger: CoroutineDispatcher
    val tracer: HttpEngine?
}
