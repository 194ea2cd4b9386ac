package com.netflix.nfgsdk.internal.graphql.repository

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.netflix.mediaclient.net.volley.request.priority.RequestPriority
import com.netflix.nfgsdk.internal.graphql.data.AchievementsQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpRenewSSOTokenMutation

/**
 * The SDK's way to run GraphQL operations (GraphQLRepositoryImpl over a GraphQLClient). Queries go out as queries and
 * mutations as mutations whichever member runs them; a profile id, when given, is sent as the request's profile.
 */
interface GraphQLRepository {
    suspend fun <D : Operation.Data> execute(operation: Operation<D>): ApolloResponse<D>

    suspend fun <D : Operation.Data> query(
        operation: Operation<D>,
        tag: String? = null,
        profileGuid: String? = null,
    ): ApolloResponse<D>

    /** A login or a switch to a (sub)profile asks for the user tokens in the reply. */
    suspend fun <D : Mutation.Data> mutate(
        mutation: Mutation<D>,
        profileId: String? = null,
        isSubProfile: Boolean = false,
        isLoginRequest: Boolean = false,
    ): ApolloResponse<D>

    suspend fun <D : Operation.Data> fetch(
        query: Operation<D>,
        priority: RequestPriority,
        profileId: String?,
    ): ApolloResponse<D>

    suspend fun renewSsoToken(mutation: NgpRenewSSOTokenMutation): ApolloResponse<NgpRenewSSOTokenMutation.Data>

    suspend fun fetchAchievements(query: AchievementsQuery, profileGuid: String?): ApolloResponse<AchievementsQuery.Data>
}
