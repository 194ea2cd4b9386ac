/*
 * Carries the shared dependencies of a content provider store: the platform client context, the
 * executor for its work, and the StoreParams they come from, exposing the Android context, target
 * URIs and calling package to subclasses.
 */
package com.netflix.nfgsdk.internal.storage;

import android.content.Context;
import android.net.Uri;

import com.netflix.nfgsdk.internal.PlatformClientContext;

import java.util.List;
import java.util.concurrent.ExecutorService;

public abstract class BaseStore {
    protected final PlatformClientContext context;
    protected final ExecutorService executor;
    private final StoreParams params;

    public BaseStore(final StoreParams params) {
        this.context = params.context;
        this.executor = params.executor;
        this.params = params;
    }

    protected final Context getContext() {
        return context.getContext();
    }

    /**
     * Read from params on each call rather than cached here.
     */
    protected final List<Uri> getUris() {
        return params.getUris();
    }

    protected final String getPackageName() {
        return context.getContext().getPackageName();
    }
}
