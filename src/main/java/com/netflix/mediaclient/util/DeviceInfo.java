package com.netflix.mediaclient.util;

import android.os.Build;

import com.netflix.mediaclient.service.deviceauth.drm.DrmIdLoader;

import java.util.Locale;

/**
 * What the ESN is built from: the device type, the model, and the Widevine device unique id.
 */
public final class DeviceInfo {
    private final DeviceType deviceType;
    private final DrmIdLoader drmIdLoader;

    public DeviceInfo(DeviceType deviceType, DrmIdLoader drmIdLoader) {
        this.deviceType = deviceType;
        this.drmIdLoader = drmIdLoader;
    }

    public DeviceType getDeviceType() {
        return this.deviceType;
    }

    // Manufacturer and model, upper case, with characters other than letters and digits as '_'.
    public String getModelId() {
        return (Build.MANUFACTURER + "_" + Build.MODEL).toUpperCase(Locale.US).replaceAll("[^A-Z0-9]", "_");
    }

    public byte[] getDeviceUniqueId() {
        return this.drmIdLoader.getDeviceUniqueId();
    }
}
