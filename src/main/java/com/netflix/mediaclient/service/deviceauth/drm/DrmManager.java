package com.netflix.mediaclient.service.deviceauth.drm;

import com.netflix.mediaclient.android.app.Status;

/**
 * The DRM side of the crypto registry.
 */
public interface DrmManager {

    /**
     * Told once the DRM engine is ready, failed, or had its resources reclaimed.
     */
    interface Callback {
        void onReady();

        void onFailure(Status status);

        void onResourceReclaimed();
    }
}
