package com.netflix.mediaclient.service;

import com.netflix.nfgsdk.internal.PlatformClientContext;

/** Gives request builders the platform's client context. */
public final class Request {
    public Request() {
    }

    public static PlatformClientContext getClientContext() {
        return ClientContextHolder.getContext();
    }
}
