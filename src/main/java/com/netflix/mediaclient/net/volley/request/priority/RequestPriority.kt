package com.netflix.mediaclient.net.volley.request.priority

/**
 * The Volley priority a GraphQL request asks for; GraphQLClientImpl sends its name in the
 * X-Netflix-Internal-Volley-Priority header.
 */
enum class RequestPriority {
    NORMAL,
}
