package com.netflix.mediaclient.net

/** The kind of a network request (for priority and logging). */
enum class NetworkRequestType {
    BROWSE
}
