package com.netflix.nfgsdk.internal;

import android.content.Context;

/**
 * The context the platform and its agents are built with: the application's Android context.
 */
public interface PlatformClientContext {
    Context getApplicationContext();

    default Context getContext() {
        return getApplicationContext();
    }

    default Context getAndroidContext() {
        return getApplicationContext();
    }

    /** The kind of client sending requests; null means the default. */
    default String getClientType() {
        return null;
    }
}
