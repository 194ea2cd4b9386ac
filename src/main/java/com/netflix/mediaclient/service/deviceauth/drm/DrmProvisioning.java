// Stand-in: a DRM provisioning failure counts as a network error when the device had no network.
package com.netflix.mediaclient.service.deviceauth.drm;

import android.content.Context;
import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.util.ConnectivityUtils;

public final class DrmProvisioning {
    private DrmProvisioning() {
    }

    public static boolean isNetworkError(Context context, StatusCode code) {
        boolean provisioning = code == StatusCode.DRM_FAILURE_CDM_PROVISIONING
                || code == StatusCode.DRM_FAILURE_GOOGLE_DECLINED_PROVISIONING;
        return provisioning && context != null && !ConnectivityUtils.isConnected(context);
    }
}
