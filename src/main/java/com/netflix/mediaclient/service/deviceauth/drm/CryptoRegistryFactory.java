/*
 * create probes the Widevine engine by opening and at once closing one session, then calls onReady
 * or onFailure on the callback; onResourceReclaimed is never called here.
 */
package com.netflix.mediaclient.service.deviceauth.drm;

import android.content.Context;
import android.media.UnsupportedSchemeException;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.a.Hkdf;
import com.netflix.mediaclient.android.app.CommonStatus;
import com.netflix.mediaclient.drm.api.DrmApi;
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent;
import com.netflix.mediaclient.service.deviceauth.crypto.CryptoErrorManager;
import com.netflix.mediaclient.service.deviceauth.crypto.CryptoProvider;
import com.netflix.mediaclient.service.error.source.ErrorSource;
import com.netflix.mediaclient.util.MediaDrmUtils;

/**
 * Makes the DRM engine ready for MSL's crypto: opens the Widevine engine and a session on it, then
 * tells the callback ready, or failed after reporting the error.
 */
public final class CryptoRegistryFactory {
    private CryptoRegistryFactory() {
    }

    public static void create(Context context, CryptoErrorManager errorReporter, DeviceAuthAgent agent,
            CryptoProvider cryptoProvider, DrmManager.Callback callback) throws UnsupportedSchemeException {
        // An UnsupportedSchemeException from here reaches the caller, and no callback runs.
        DrmApi drm = Hkdf.createDrm(MediaDrmUtils.DRM_UUID);
        try {
            drm.closeSession(drm.openSession());
        } catch (Exception e) {
            Log.e("nf_drm", e, "Unable to open a DRM session");
            errorReporter.handleCryptoError(ErrorSource.msl, StatusCode.DRM_FAILURE_CDM_GENERIC_ERROR, e);
            callback.onFailure(CommonStatus.DRM_FAILURE);
            return;
        } finally {
            drm.release();
        }
        callback.onReady();
    }
}
