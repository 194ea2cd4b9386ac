package com.netflix.mediaclient.data.graphql.request.policy

/** How a GraphQL request is fetched; NORMAL goes to the network. */
enum class FetchPolicy {
    NORMAL
}
