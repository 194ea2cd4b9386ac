package com.netflix.nfgsdk.internal.graphql.client.config

import com.apollographql.apollo3.network.http.HttpEngine
import kotlinx.coroutines.CoroutineDispatcher

/**
 * What ApolloClientHolder builds its client from: the server URL, the HTTP engine that carries the requests, the
 * dispatcher (null for the default) and whether automatic persisted queries are on.
 */
interface GraphQLClientConfig {
    fun serverUrl(): String

    fun httpEngine(): HttpEngine

    fun dispatcher(): CoroutineDispatcher?

    fun autoPersistedQueriesEnabled(): Boolean
}
