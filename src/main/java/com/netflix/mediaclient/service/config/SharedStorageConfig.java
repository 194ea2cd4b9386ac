package com.netflix.mediaclient.service.config;

/**
 * Whether the device-auth agent may read the device id from, and write the SSO token to, the
 * stores shared with other apps. Both are allowed unless built otherwise.
 */
public final class SharedStorageConfig {
    private final boolean deviceIdReadDisabled;
    private final boolean ssoTokenWriteDisabled;

    public SharedStorageConfig() {
        this(false, false);
    }

    public SharedStorageConfig(boolean deviceIdReadDisabled, boolean ssoTokenWriteDisabled) {
        this.deviceIdReadDisabled = deviceIdReadDisabled;
        this.ssoTokenWriteDisabled = ssoTokenWriteDisabled;
    }

    public boolean isDeviceIdReadDisabled() {
        return deviceIdReadDisabled;
    }

    public boolean isSsoTokenWriteDisabled() {
        return ssoTokenWriteDisabled;
    }
}
