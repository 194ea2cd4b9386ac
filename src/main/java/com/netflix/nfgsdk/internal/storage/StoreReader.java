package com.netflix.nfgsdk.internal.storage;

import android.content.ContentProviderClient;
import android.database.Cursor;
import android.net.Uri;

import com.netflix.mediaclient.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a store from every content provider URI on the executor, and hands the listener the blobs found (a provider
 * that fails, lacks the store or holds a malformed one adds none).
 */
public abstract class StoreReader extends BaseStore {
    private final NgpStoreApi.StoreListener listener;

    public StoreReader(StoreParams params, NgpStoreApi.StoreListener listener) {
        super(params);
        this.listener = listener;
    }

    public abstract String getStoreName();

    public abstract Object deserialize(String data);

    private Object readStore(Uri uri, String name) {
        try (ContentProviderClient client = getContext().getContentResolver().acquireUnstableContentProviderClient(uri);
             Cursor cursor = client.query(uri, new String[]{name}, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? deserialize(cursor.getString(0)) : null;
        } catch (Exception e) {
            Log.w("nf_ngpStoreRead", "readStore store=%s uri=%s failed: %s", name, uri, e);
            return null;
        }
    }

    public final void load() {
        executor.execute(() -> {
            List<Object> blobs = new ArrayList<>();
            for (Uri uri : getUris()) {
                Object blob = readStore(uri, getStoreName());
                if (blob != null) {
                    blobs.add(blob);
                }
            }
            listener.onStoreRead(blobs);
        });
    }
}
