/*
 * Declares the suspend operations that run a query or a mutation and return a result wrapped in
 * d_2 for the same data type.
 */
package com.netflix.nfgsdk.internal.graphql.client

import w0.*
import com.netflix.mediaclient.data.graphql.request.policy.FetchPolicy
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Query
import w0.d_2
import w0.e0_2
import w0.m0_2

internal interface NetworkClient {
    suspend fun <Q : Query.Data> query(query: m0_2<Q>, tag: String = ""): d_2<Q>

    /**
     * By default a mutation uses FetchPolicy.NORMAL, an empty tag and allowAnonymous false.
     */
    suspend fun <M : Mutation.Data> mutate(
        mutation: e0_2<M>,
        fetchPolicy: FetchPolicy = FetchPolicy.NORMAL,
        tag: String = "",
        allowAnonymous: Boolean = false,
    ): d_2<M>
}
