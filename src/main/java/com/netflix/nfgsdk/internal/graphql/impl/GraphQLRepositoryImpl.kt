/*
 * Routes every call to the client's query or mutation method. Generic calls go through send, which
 * picks the method from the operation's runtime type, while mutate, renewSsoToken and
 * fetchAchievements call the client directly.
 */
package com.netflix.nfgsdk.internal.graphql.impl

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.netflix.mediaclient.net.volley.request.priority.RequestPriority
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.AchievementsQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpRenewSSOTokenMutation
import com.netflix.nfgsdk.internal.graphql.repository.GraphQLRepository

/** GraphQLRepository over a GraphQLClient: each member sends its operation as a query or a mutation. */
class GraphQLRepositoryImpl(private val client: GraphQLClient) : GraphQLRepository {
    /**
     * A Query gets only profileGuid, so priority and withUserTokens reach the client for mutations
     * alone; anything else, such as a subscription, throws IllegalArgumentException. The casts
     * bridge the client's Query.Data and Mutation.Data signatures to D.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun <D : Operation.Data> send(
        operation: Operation<D>,
        priority: RequestPriority,
        profileGuid: String?,
        withUserTokens: Boolean,
    ): ApolloResponse<D> = when (operation) {
        is Query<*> -> client.query(operation as Query<Query.Data>, profileGuid)
        is Mutation<*> -> client.mutation(operation as Mutation<Mutation.Data>, priority, profileGuid, withUserTokens)
        else -> throw IllegalArgumentException("Neither a query nor a mutation: ${operation.name()}")
    } as ApolloResponse<D>

    override suspend fun <D : Operation.Data> execute(operation: Operation<D>): ApolloResponse<D> =
        send(operation, RequestPriority.NORMAL, null, false)

    override suspend fun <D : Operation.Data> query(operation: Operation<D>, tag: String?, profileGuid: String?): ApolloResponse<D> =
        send(operation, RequestPriority.NORMAL, profileGuid, false)

    /**
     * withUserTokens is true if either flag is set: isSubProfile false and isLoginRequest true
     * gives true, and both false gives false.
     */
    override suspend fun <D : Mutation.Data> mutate(
        mutation: Mutation<D>,
        profileId: String?,
        isSubProfile: Boolean,
        isLoginRequest: Boolean,
    ): ApolloResponse<D> = client.mutation(mutation, RequestPriority.NORMAL, profileId, isSubProfile || isLoginRequest)

    /**
     * The only generic path that forwards a caller's priority, and only for mutations, since send
     * drops it for queries.
     */
    override suspend fun <D : Operation.Data> fetch(query: Operation<D>, priority: RequestPriority, profileId: String?): ApolloResponse<D> =
        send(query, priority, profileId, false)

    override suspend fun renewSsoToken(mutation: NgpRenewSSOTokenMutation): ApolloResponse<NgpRenewSSOTokenMutation.Data> =
        client.mutation(mutation, RequestPriority.NORMAL, null, false)

    /**
     * Goes straight to client.query with profileGuid, the same call query() would make for this
     * operation.
     */
    override suspend fun fetchAchievements(query: AchievementsQuery, profileGuid: String?): ApolloResponse<AchievementsQuery.Data> =
        client.query(query, profileGuid)
}
