/*
 * Binds the StoreReader base to the store named logoutstore and decodes its JSON data into a
 * LogoutStoreBlob with the context's Gson instance.
 */
package com.netflix.nfgsdk.internal.storage.cp;

import com.netflix.nfgsdk.internal.storage.NgpStoreApi;
import com.netflix.nfgsdk.internal.storage.StoreParams;
import com.netflix.nfgsdk.internal.storage.StoreReader;

final class LogoutStore extends StoreReader {
    public LogoutStore(StoreParams params, NgpStoreApi.StoreListener listener) {
        super(params, listener);
    }

    @Override
    public final String getStoreName() {
        return "logoutstore";
    }

    @Override
    public final Object deserialize(String data) {
        // Gson yields null for null or empty input and throws JsonSyntaxException on malformed
        // JSON.
        return context.getGson()
                .fromJson(data, NgpStoreApi.LogoutStoreBlob.class);
    }
}
