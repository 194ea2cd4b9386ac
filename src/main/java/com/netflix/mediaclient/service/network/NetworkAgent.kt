/*
 * Defines the network agent as an Agent that can also send data requests and that exposes its
 * network manager, endpoint registry, GraphQL repository and GraphQL client. All four accessors
 * are nullable here; NetworkAgentImpl narrows three of them to non-null.
 */
package com.netflix.mediaclient.service.network

import com.netflix.mediaclient.net.NetworkManager
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.request.DataRequestSender
import com.netflix.mediaclient.service.webclient.EndpointRegistry as ApiEndpointRegistry
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.repository.GraphQLRepository as GraphQlRepository

interface NetworkAgent : Agent, DataRequestSender {

    val networkManager: NetworkManager?

    val webClientAgent: ApiEndpointRegistry?

    fun getGraphQlRepository(): GraphQlRepository?

    fun getGraphQlClient(): GraphQLClient?

    companion object
}
