/*
 * Each read or write builds a fresh store object over the one shared params. All of them therefore
 * use the same single-thread executor and the same provider URI. A read wraps the caller's
 * callback with newestValid, which becomes the listener the reader calls once it has the blobs. A
 * write takes only the store's name from a store object and hands the blob to a StoreWriter that
 * serializes it with the platform's Gson.
 */
package com.netflix.nfgsdk.internal.storage.cp;

import com.netflix.nfgsdk.internal.PlatformClientContext;
import com.netflix.nfgsdk.internal.storage.NgpStoreApi;
import com.netflix.nfgsdk.internal.storage.StoreParams;
import com.netflix.nfgsdk.internal.storage.StoreReader;
import com.netflix.nfgsdk.internal.storage.StoreWriter;

import java.util.Collections;
import java.util.concurrent.Executors;
import java.util.function.ToLongFunction;

/**
 * The shared stores over this app's NgpStoreProvider. A read hands the callback the newest blob (by creation time)
 * that the callback finds valid, or null; a write puts the blob as JSON.
 */
public final class NgpStoreApiImpl implements NgpStoreApi {
    private final StoreParams params;

    public NgpStoreApiImpl(PlatformClientContext context) {
        // Only this app's own provider URI is listed. Since a reader yields at most one blob per
        // URI, each read sees zero or one blob.
        this.params = new StoreParams(context, Executors.newSingleThreadExecutor(),
                Collections.singletonList(NgpStoreProvider.uriOf(context.getContext())));
    }

    @SuppressWarnings("unchecked")
    private static <T> StoreListener newestValid(ReadCallback<T> callback, ToLongFunction<T> creationTime) {
        // Runs on the executor thread after the reader's pass. Each call reaches
        // onNgpStoreReadDone once, with null when no blob was found or none is valid.
        return blobs -> {
            T newest = null;
            for (Object blob : blobs) {
                T candidate = (T) blob;
                // A strictly greater creation time is needed to replace the current pick, so of
                // two equal times the first is kept. For example, 5 and 5 keeps the first blob,
                // while 5 then 7 picks 7.
                if (callback.isResponseValid(candidate)
                        && (newest == null || creationTime.applyAsLong(candidate) > creationTime.applyAsLong(newest))) {
                    newest = candidate;
                }
            }
            callback.onNgpStoreReadDone(newest);
        };
    }

    private void write(StoreReader store, Object blob) {
        // The store object passed in serves only for its name. Its listener is null, but that
        // listener is never used because load is not called on it.
        new StoreWriter<Object>(params, blob) {
            @Override
            protected String getStoreName() {
                return store.getStoreName();
            }

            @Override
            protected String serialize(Object value) {
                return params.context.getGson().toJson(value);
            }
        }.save();
    }

    @Override
    public void readSsoStore(ReadCallback<NgpSsoStoreBlob> callback) {
        new SsoStore(params, newestValid(callback, blob -> blob.creationTimeInMs)).load();
    }

    @Override
    public void readDeviceIdStore(ReadCallback<NgpDeviceIdStoreBlob> callback) {
        new DeviceIdStore(params, newestValid(callback, blob -> blob.creationTimeInMs)).load();
    }

    @Override
    public void readLogoutStore(ReadCallback<LogoutStoreBlob> callback) {
        new LogoutStore(params, newestValid(callback, blob -> blob.creationTimeInMs)).load();
    }

    @Override
    public void writeSsoStore(NgpSsoStoreBlob blob) {
        write(new SsoStore(params, null), blob);
    }

    @Override
    public void writeDeviceIdStore(NgpDeviceIdStoreBlob blob) {
        write(new DeviceIdStore(params, null), blob);
    }

    @Override
    public void writeLogoutStore(LogoutStoreBlob blob) {
        write(new LogoutStore(params, null), blob);
    }
}
