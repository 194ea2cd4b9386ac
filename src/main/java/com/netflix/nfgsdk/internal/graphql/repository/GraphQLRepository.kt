package com.netflix.nfgsdk.internal.graphql.repository

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query

/**
 * The user agent's GraphQL calls: an operation as the current profile or as a given one. A login
 * request goes out without user tokens; a sub-profile request (a profile switch) goes out as the
 * profile it names.
 */
interface GraphQLRepository {
    suspend fun <D : Operation.Data> execute(operation: Operation<D>): ApolloResponse<D>

    suspend fun <D : Query.Data> query(query: Query<D>, tag: String? = null, profileGuid: String? = null): ApolloResponse<D>

    suspend fun <D : Mutation.Data> mutate(
        mutation: Mutation<D>,
        profileId: String? = null,
        isSubProfile: Boolean = false,
        isLoginRequest: Boolean = false,
    ): ApolloResponse<D>

    suspend fun <D : Mutation.Data> renewSsoToken(mutation: Mutation<D>): ApolloResponse<D> = mutate(mutation)

    suspend fun <D : Query.Data> fetchAchievements(query: Query<D>, profileGuid: String?): ApolloResponse<D> =
        query(query, null, profileGuid)
}
