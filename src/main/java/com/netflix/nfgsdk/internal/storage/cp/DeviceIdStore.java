/*
 * Binds the StoreReader base to the store named ngpdeviceidstore and decodes its JSON data into an
 * NgpDeviceIdStoreBlob with the context's Gson instance.
 */
package com.netflix.nfgsdk.internal.storage.cp;

import com.netflix.nfgsdk.internal.storage.NgpStoreApi;
import com.netflix.nfgsdk.internal.storage.StoreParams;
import com.netflix.nfgsdk.internal.storage.StoreReader;

final class DeviceIdStore extends StoreReader {
    public DeviceIdStore(StoreParams context, NgpStoreApi.StoreListener listener) {
        super(context, listener);
    }

    @Override
    public final String getStoreName() {
        return "ngpdeviceidstore";
    }

    @Override
    public final Object deserialize(String data) {
        // Gson yields null for null or empty input and throws JsonSyntaxException on malformed
        // JSON.
        return context.getGson()
                .fromJson(data, NgpStoreApi.NgpDeviceIdStoreBlob.class);
    }
}
