package com.netflix.mediaclient.service

import com.netflix.nfgsdk.internal.PlatformClientContext

/** Holds the context of the platform last built. */
object ClientContextHolder {
    @Volatile
    private var context: PlatformClientContext? = null

    @JvmStatic
    fun setContext(context: PlatformClientContext?) {
        this.context = context
    }

    @JvmStatic
    fun getContext(): PlatformClientContext? = context
}
