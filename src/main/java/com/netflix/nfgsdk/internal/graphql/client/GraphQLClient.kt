package com.netflix.nfgsdk.internal.graphql.client

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Query
import com.netflix.mediaclient.net.volley.request.priority.RequestPriority

/**
 * Runs GraphQL operations for the SDK (GraphQLClientImpl over ApolloClientHolder). A null or empty profile GUID sends
 * the request without a profile header; withUserTokens asks the transport for the user tokens in the reply.
 */
interface GraphQLClient {
    suspend fun <Q : Query.Data> query(operation: Query<Q>, profileGuid: String?): ApolloResponse<Q>

    suspend fun <M : Mutation.Data> mutation(
        operation: Mutation<M>,
        priority: RequestPriority,
        profileGuid: String?,
        withUserTokens: Boolean,
    ): ApolloResponse<M>
}
