package com.netflix.nfgsdk.internal.graphql.impl

import w0.*
import com.netflix.mediaclient.net.volley.request.priority.RequestPriority
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.impl.client.ApolloClientHolder
import io.reactivex.Observable
import v0.a_2
import v0.*
import w0.d_2
import w0.e0_2
import w0.i0_2
import w0.m0_2
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query

internal class GraphQLClientImpl(
    private val netflixApolloClient: ApolloClientHolder,
    destroyObservable: Observable<Unit>
) : GraphQLClient {
    override suspend fun <Q : Query.Data> query(
        operation: m0_2<Q>,
        profileGuid: String?,
    ): d_2<Q> {
        val request = netflixApolloClient.apolloClient()
            .i(operation)
        // A null or empty profile GUID sends no profile header at all, rather than an empty one.
        if (!profileGuid.isNullOrEmpty()) {
            request.a("X-Netflix-Internal-Profile-Guid", profileGuid)
        }
        // Queries always use NORMAL priority; only mutations let the caller choose one.
        return executeRequest(
            request = request.a(
                "X-Netflix-Internal-Volley-Priority",
                RequestPriority.NORMAL.toString()
            ).i(x0.d_2.Post),
            tag = null,
        ) {
            request.b()
        }
    }

    override suspend fun <M : Mutation.Data> mutation(
        operation: e0_2<M>,
        priority: RequestPriority,
        profileGuid: String?,
        withUserTokens: Boolean
    ): d_2<M> {
        val request = netflixApolloClient
            .apolloClient()
            .h(operation)
        if (!profileGuid.isNullOrEmpty()) {
            request.a("X-Netflix-Internal-Profile-Guid", profileGuid)
        }
        // The user-token header is sent only when requested; otherwise it is left out rather than
        // sent as "false".
        if (withUserTokens) {
            request.a("X-Netflix-Internal-Request-User-Tokens", "true")
        }
        return executeRequest(
            request = request.a(
                "X-Netflix-Internal-Volley-Priority",
                priority.toString(),
            )
                .i(x0.d_2.Post),
            tag = null,
        ) {
            request.b()
        }
    }

    // Runs the given request; the call and tag arguments are not read here.
    private suspend fun <O : Operation.Data> executeRequest(
        request: a_2<O>,
        tag: String?,
        performRequest: suspend () -> d_2<O>,
    ): d_2<O> {
        return performRequest()
    }
}
