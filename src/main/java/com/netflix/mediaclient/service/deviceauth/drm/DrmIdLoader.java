/*
 * loadWidevineIds opens a temporary engine for the scheme given at construction and reads both
 * properties into fields, releasing the engine even if a read throws; the values stay in the
 * fields for later reads.
 */
package com.netflix.mediaclient.service.deviceauth.drm;

import android.media.MediaDrm;
import android.media.UnsupportedSchemeException;

import com.netflix.mediaclient.a.Hkdf;
import com.netflix.mediaclient.drm.api.DrmApi;

import java.util.UUID;

/**
 * Reads the Widevine system id and device unique id from the DRM engine.
 */
public final class DrmIdLoader {
    private final UUID schemeId;
    public String systemId;
    private byte[] deviceUniqueId;

    public DrmIdLoader(UUID schemeId) {
        this.schemeId = schemeId;
    }

    // True when both ids were read.
    public boolean loadWidevineIds() throws UnsupportedSchemeException {
        DrmApi drm = Hkdf.createDrm(this.schemeId);
        try {
            this.systemId = drm.getPropertyString("systemId");
            this.deviceUniqueId = drm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID);
        } finally {
            drm.release();
        }
        // False when the engine returned null for either id.
        return this.systemId != null && this.deviceUniqueId != null;
    }

    public byte[] getDeviceUniqueId() {
        return this.deviceUniqueId;
    }
}
