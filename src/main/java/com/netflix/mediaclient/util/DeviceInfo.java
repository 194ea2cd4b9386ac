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

    /** The Android API level, as sent in request headers. */
    public static String getAndroidApi() {
        return String.valueOf(android.os.Build.VERSION.SDK_INT);
    }

    /** The device's memory class for request headers: LOW under 256 MB of heap, else HIGH. */
    public static String getMemoryLevel() {
        return Runtime.getRuntime().maxMemory() < 256L * 1024 * 1024 ? "LOW" : "HIGH";
    }
}
