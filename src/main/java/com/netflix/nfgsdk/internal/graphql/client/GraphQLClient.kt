package com.netflix.nfgsdk.internal.graphql.client

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.netflix.mediaclient.data.graphql.request.policy.FetchPolicy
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

    // The other names callers use for the same two calls.

    /** A query or a mutation, whichever the operation is, as the current profile. */
    @Suppress("UNCHECKED_CAST")
    suspend fun <D : Operation.Data> execute(operation: Operation<D>): ApolloResponse<D> = when (operation) {
        is Query<*> -> query(operation as Query<Query.Data>, null) as ApolloResponse<D>
        is Mutation<*> -> mutation(operation as Mutation<Mutation.Data>, RequestPriority.NORMAL, null, false) as ApolloResponse<D>
        else -> throw IllegalArgumentException("Not a query or a mutation: " + operation.name())
    }

    suspend fun <D : Operation.Data> invoke(operation: Operation<D>): ApolloResponse<D> = execute(operation)

    suspend fun <Q : Query.Data> executeQuery(query: Query<Q>): ApolloResponse<Q> = query(query, null)

    suspend fun <Q : Query.Data> query(query: Query<Q>): ApolloResponse<Q> = query(query, null)

    suspend fun <M : Mutation.Data> mutate(mutation: Mutation<M>): ApolloResponse<M> =
        mutation(mutation, RequestPriority.NORMAL, null, false)

    suspend fun <M : Mutation.Data> mutateAsProfile(mutation: Mutation<M>, fetchPolicy: FetchPolicy?, profileGuid: String?): ApolloResponse<M> =
        mutation(mutation, RequestPriority.NORMAL, profileGuid, false)

    suspend fun <M : Mutation.Data> submitEvent(mutation: Mutation<M>, fetchPolicy: FetchPolicy, profileGuid: String?): ApolloResponse<M> =
        mutation(mutation, RequestPriority.NORMAL, profileGuid, false)
}
