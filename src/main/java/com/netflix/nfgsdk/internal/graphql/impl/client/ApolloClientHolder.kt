package com.netflix.nfgsdk.internal.graphql.impl.client

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTag
import com.netflix.nfgsdk.internal.graphql.client.config.GraphQLClientConfig
import g1.g_2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import v0.b_2
import v0.*
import g1.*
import x0.a_2
import x0.d_2

internal class ApolloClientHolder(
    private val config: GraphQLClientConfig,
) {
    /**
     * A null dispatcher from the config falls back to Dispatchers.IO.
     */
    private val dispatcher:CoroutineDispatcher = config.dispatcher() ?: Dispatchers.IO
    private val client:b_2

    /**
     * The client is built once per holder, and apolloClient() returns that same instance for every
     * call.
     */
    init {
        Log.log(apolloLogTag.logTag, "Building ApolloClient")
        val builder = b_2
            .a_2()
            .n(dispatcher)
            .m(
                g_2
                    .a_2()
                    .d(a_2(config.serverUrl()))
                    .c(config.httpEngine())
                    .a()
            )
        val method = d_2.Post
        client =
            if (config.autoPersistedQueriesEnabled()) {
                // Post is passed for both arguments only when auto persisted queries are enabled.
                builder.c(method, method).d()
            } else {
                builder.d()
            }
    }

    fun apolloClient(): b_2 {
        return client
    }

    private class ApolloClientLogTag : LogTag("NetflixApolloClient")

    companion object {
        private val apolloLogTag: ApolloClientLogTag = ApolloClientLogTag()
    }
}
