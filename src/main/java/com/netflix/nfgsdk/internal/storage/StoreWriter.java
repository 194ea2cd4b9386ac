/*
 * Serializes one blob and pushes it to each of the store's content provider URIs as a single
 * column keyed by the store name. save queues writeAll on the executor, and writeAll queues a
 * separate write task per URI, so no write runs on the caller's thread. One URI failing does not
 * stop the writes to the others.
 */
package com.netflix.nfgsdk.internal.storage;

import android.content.ContentProviderClient;
import android.content.ContentValues;
import android.net.Uri;

import com.netflix.mediaclient.Log;

/**
 * Writes a serialized blob to every content provider URI of the store.
 */
public abstract class StoreWriter<T> extends BaseStore {
    private T blob;

    public StoreWriter(StoreParams params, T blob) {
        super(params);
        this.blob = blob;
    }

    protected abstract String getStoreName();

    protected abstract String serialize(T blob);

    private void writeStore(Uri uri, String name, String data) {
        ContentValues values = new ContentValues();
        values.put(name, data);

        // Stays -1 when the provider can't be acquired or update throws. The exception is
        // swallowed, so the log line below still records the failed write.
        int result = -1;
        try (ContentProviderClient client = getContext()
                .getContentResolver()
                .acquireUnstableContentProviderClient(uri)) {
            result = client.update(uri, values, null, null);
        } catch (Exception ignored) {}

        if (Log.isEnabled()) {
            // the blob may hold credentials, so only its length is logged
            Log.logf("nf_ngpStoreWrite", "writeStore thread=%s store=%s caller=%s uri=%s dataLength=%d result=%d",
                    Thread.currentThread().getName(), getStoreName(), getPackageName(), uri,
                    Integer.valueOf(data == null ? -1 : data.length()), result);
        }
    }

    private void writeAll() {
        String name = getStoreName();
        // Serialized once and shared by every per-URI task: with three URIs, serialize runs once
        // and update runs three times.
        String data = serialize(blob);
        getUris().forEach(uri -> executor.execute(() -> writeStore(uri, name, data)));
    }

    public final void save() {
        executor.execute(this::writeAll);
    }
}
