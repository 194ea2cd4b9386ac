/*
 * Binds the StoreReader base to the store named ngpssostore and decodes its JSON data into an
 * NgpSsoStoreBlob with the context's Gson instance.
 */
package com.netflix.nfgsdk.internal.storage.cp;

import com.netflix.nfgsdk.internal.storage.NgpStoreApi;
import com.netflix.nfgsdk.internal.storage.StoreParams;
import com.netflix.nfgsdk.internal.storage.StoreReader;

final class SsoStore extends StoreReader {
    public SsoStore(StoreParams context, NgpStoreApi.StoreListener listener) {
        super(context, listener);
    }

    @Override
    public final String getStoreName() {
        return "ngpssostore";
    }

    @Override
    public final Object deserialize(String data) {
        // Gson yields null for null or empty input and throws JsonSyntaxException on malformed
        // JSON.
        return context.getGson()
                .fromJson(data, NgpStoreApi.NgpSsoStoreBlob.class);
    }
}
