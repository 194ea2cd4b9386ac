package com.netflix.nfgsdk.internal.graphql.client

import w0.*
import com.netflix.mediaclient.graphql.client.request.policy.FetchPolicy
import w0.d_2
import w0.e0_2
import w0.m0_2

/**
 * Overrides cannot redeclare default arguments, so the defaults here apply to every
 * implementation.
 */
internal interface NetworkClient {
    suspend fun <Q> query(query: m0_2<Q>, tag: String = ""): d_2<Q>

    suspend fun <M> mutate(
        mutation: e0_2<M>,
        fetchPolicy: FetchPolicy = FetchPolicy.NORMAL,
        tag: String = "",
        allowAnonymous: Boolean = false,
    ): d_2<M>
}
