package com.netflix.mediaclient.service;

import com.netflix.nfgsdk.internal.storage.NgpStoreApi;

/**
 * What the user data manager (ExtLogger) asks of the platform: an agent by its name (e.g. "msl") and the NGP store
 * shared with the other NGP packages.
 */
public interface ServiceProvider {
    Object getService(String name);

    NgpStoreApi getNgpStoreApi();
}
