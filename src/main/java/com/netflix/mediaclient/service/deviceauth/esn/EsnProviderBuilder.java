/*
 * Assembles an EsnProvider: each build call puts the stored device type and DrmIdLoader into a new
 * DeviceInfo and passes it, with the context and a new EventPolicy, to the provider.
 */
package com.netflix.mediaclient.service.deviceauth.esn;

import android.content.Context;

import com.netflix.mediaclient.service.deviceauth.drm.DrmIdLoader;
import com.netflix.mediaclient.service.deviceauth.event.EventPolicy;
import com.netflix.mediaclient.util.DeviceInfo;
import com.netflix.mediaclient.util.DeviceType;

/**
 * Builds the EsnProvider from the device type and the Widevine ids already loaded.
 */
public final class EsnProviderBuilder {
    private final Context context;
    private final DeviceType deviceType;
    private final DrmIdLoader drmIdLoader;

    public EsnProviderBuilder(Context context, DeviceType deviceType, DrmIdLoader drmIdLoader) {
        this.context = context;
        this.deviceType = deviceType;
        this.drmIdLoader = drmIdLoader;
    }

    /**
     * Nothing is cached, so every call returns a distinct provider with its own DeviceInfo.
     */
    public EsnProvider build() {
        return new EsnProvider(this.context, new DeviceInfo(this.deviceType, this.drmIdLoader), new EventPolicy());
    }
}
