package com.netflix.nfgsdk.internal.graphql.client

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.netflix.mediaclient.data.graphql.request.policy.FetchPolicy
import com.netflix.mediaclient.net.volley.request.priority.RequestPriority

/**
 * Runs GraphQL operations for the current user: a query or a mutation, optionally as a given
 * profile. The other members are the names callers use for the same two calls.
 */
interface GraphQLClient {
    suspend fun <Q : Query.Data> query(operation: Query<Q>, profileGuid: String? = null): ApolloResponse<Q>

    suspend fun <M : Mutation.Data> mutation(
        operation: Mutation<M>,
        priority: RequestPriority = RequestPriority.NORMAL,
        profileGuid: String? = null,
        withUserTokens: Boolean = false,
    ): ApolloResponse<M>

    /** A query or a mutation, whichever the operation is. */
    @Suppress("UNCHECKED_CAST")
    suspend fun <D : Operation.Data> execute(operation: Operation<D>): ApolloResponse<D> = when (operation) {
        is Query<*> -> query(operation as Query<Query.Data>) as ApolloResponse<D>
        is Mutation<*> -> mutation(operation as Mutation<Mutation.Data>) as ApolloResponse<D>
        else -> throw IllegalArgumentException("Not a query or a mutation: " + operation.name())
    }

    suspend fun <D : Operation.Data> invoke(operation: Operation<D>): ApolloResponse<D> = execute(operation)

    suspend fun <Q : Query.Data> executeQuery(query: Query<Q>): ApolloResponse<Q> = query(query)

    suspend fun <M : Mutation.Data> mutate(mutation: Mutation<M>): ApolloResponse<M> = mutation(mutation)

    suspend fun <M : Mutation.Data> mutateAsProfile(mutation: Mutation<M>, fetchPolicy: FetchPolicy?, profileGuid: String?): ApolloResponse<M> =
        mutation(mutation, profileGuid = profileGuid)

    suspend fun <M : Mutation.Data> submitEvent(mutation: Mutation<M>, fetchPolicy: FetchPolicy, profileGuid: String?): ApolloResponse<M> =
        mutation(mutation, profileGuid = profileGuid)
}
