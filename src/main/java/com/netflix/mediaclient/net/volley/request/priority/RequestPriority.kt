package com.netflix.mediaclient.net.volley.request.priority

/** The Volley priority a GraphQL request is queued with. */
enum class RequestPriority {
    LOW, NORMAL, HIGH, IMMEDIATE
}
