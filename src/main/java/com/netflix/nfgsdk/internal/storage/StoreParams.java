package com.netflix.nfgsdk.internal.storage;

import android.net.Uri;

import com.netflix.nfgsdk.internal.PlatformClientContext;

import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * What every store is built with: the platform context, the executor its tasks run on, and the URIs of the content
 * providers that hold the store.
 */
public final class StoreParams {
    public final PlatformClientContext context;
    public final ExecutorService executor;
    private final List<Uri> uris;

    public StoreParams(PlatformClientContext context, ExecutorService executor, List<Uri> uris) {
        this.context = context;
        this.executor = executor;
        this.uris = uris;
    }

    public List<Uri> getUris() {
        return uris;
    }
}
