package com.netflix.mediaclient.service

/** The kind of a debug event, sent as its "type" value. */
enum class DebugEventType(private val value: String) {
    SdkInit("sdkInit"),
    Logout("logout");

    fun getValue(): String = value
}
