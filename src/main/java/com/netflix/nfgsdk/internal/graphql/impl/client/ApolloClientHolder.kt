/*
 * Builds one ApolloClient per holder at construction and returns that same instance on every
 * apolloClient() call. The client's network transport uses the config's server URL and HTTP
 * engine, and the client runs on the dispatcher field. Automatic persisted queries are turned on
 * only when the config enables them.
 */
package com.netflix.nfgsdk.internal.graphql.impl.client

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.http.DefaultHttpRequestComposer
import com.apollographql.apollo3.api.http.HttpMethod
import com.apollographql.apollo3.network.http.HttpNetworkTransport
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTag
import com.netflix.nfgsdk.internal.graphql.client.config.GraphQLClientConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

internal class ApolloClientHolder(
    private val config: GraphQLClientConfig,
) {
    /**
     * A null dispatcher from the config falls back to Dispatchers.IO.
     */
    private val dispatcher:CoroutineDispatcher = config.dispatcher() ?: Dispatchers.IO
    private val client:ApolloClient

    /**
     * Property initializers and init blocks run in declaration order, so dispatcher must stay
     * declared above this block. If it were moved below, it would still be null when passed to the
     * builder.
     */
    init {
        Log.log(apolloLogTag.logTag, "Building ApolloClient")
        val builder = ApolloClient.Builder()
            .dispatcher(dispatcher)
            .networkTransport(
                HttpNetworkTransport.Builder()
                    .httpRequestComposer(DefaultHttpRequestComposer(config.serverUrl()))
                    .httpEngine(config.httpEngine())
                    .build()
            )
        val method = HttpMethod.Post
        client =
            if (config.autoPersistedQueriesEnabled()) {
                // Both arguments are POST, so hashed-only and full-document persisted-query
                // requests use the same HTTP method.
                builder.autoPersistedQueries(method, method).build()
            } else {
                builder.build()
            }
    }

    fun apolloClient(): ApolloClient {
        return client
    }

    private class ApolloClientLogTag : LogTag("NetflixApolloClient")

    companion object {
        private val apolloLogTag: ApolloClientLogTag = ApolloClientLogTag()
    }
}
