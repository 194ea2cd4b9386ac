package com.netflix.mediaclient.service;

import com.netflix.mediaclient.service.deviceauth.esn.EsnConfig;
import com.netflix.nfgsdk.internal.storage.NgpStoreApi;

/**
 * Process-wide state the device-auth side sets: the device-id blob read from the shared store and
 * the ESN config.
 */
public final class ServiceState {
    private static volatile NgpStoreApi.NgpDeviceIdStoreBlob deviceIdBlob;
    private static volatile EsnConfig esnConfig;

    private ServiceState() {
    }

    public static void setDeviceIdBlob(NgpStoreApi.NgpDeviceIdStoreBlob blob) {
        deviceIdBlob = blob;
    }

    public static void setEsnConfig(EsnConfig config) {
        esnConfig = config;
    }
}
