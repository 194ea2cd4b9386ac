/*
 * Sends GraphQL queries and mutations through the Apollo client held by ApolloClientHolder, adding
 * internal headers before each call. Both public methods build a call, add an optional profile
 * header, always add a priority header and force POST. They then pass the call to executeRequest,
 * whose lambda returns request.execute()'s result unchanged. Queries always use NORMAL priority,
 * while mutations take the caller's priority and can also ask for user tokens.
 */
package com.netflix.nfgsdk.internal.graphql.impl

import w0.*
import com.netflix.mediaclient.net.volley.request.priority.RequestPriority
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.impl.client.ApolloClientHolder
import io.reactivex.Observable
import w0.d_2
import w0.e0_2
import w0.i0_2
import w0.m0_2
import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.http.HttpMethod

internal class GraphQLClientImpl(
    private val netflixApolloClient: ApolloClientHolder,
    destroyObservable: Observable<Unit>
) : GraphQLClient {
    override suspend fun <Q : Query.Data> query(
        operation: m0_2<Q>,
        profileGuid: String?,
    ): d_2<Q> {
        val request = netflixApolloClient.apolloClient()
            .query(operation)
        // The profile header is added only when a guid is present and non-empty, so a null or ""
        // guid sends no profile header at all.
        if (!profileGuid.isNullOrEmpty()) {
            request.addHttpHeader("X-Netflix-Internal-Profile-Guid", profileGuid)
        }
        // The priority header comes from RequestPriority.NORMAL.toString(), so query callers
        // cannot change the priority.
        return executeRequest(
            request = request.addHttpHeader(
                "X-Netflix-Internal-Volley-Priority",
                RequestPriority.NORMAL.toString()
            ).httpMethod(HttpMethod.Post),
            tag = null,
        ) {
            request.execute()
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
            .mutation(operation)
        if (!profileGuid.isNullOrEmpty()) {
            request.addHttpHeader("X-Netflix-Internal-Profile-Guid", profileGuid)
        }
        // Only true adds the user-token header; false leaves it off rather than sending "false".
        if (withUserTokens) {
            request.addHttpHeader("X-Netflix-Internal-Request-User-Tokens", "true")
        }
        return executeRequest(
            request = request.addHttpHeader(
                "X-Netflix-Internal-Volley-Priority",
                priority.toString(),
            )
                .httpMethod(HttpMethod.Post),
            tag = null,
        ) {
            request.execute()
        }
    }

    // Runs the given request; the call and tag arguments are not read here.
    private suspend fun <O : Operation.Data> executeRequest(
        request: ApolloCall<O>,
        tag: String?,
        performRequest: suspend () -> d_2<O>,
    ): d_2<O> {
        return performRequest()
    }
}
