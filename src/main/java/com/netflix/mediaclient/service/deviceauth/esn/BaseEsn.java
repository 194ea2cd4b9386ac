package com.netflix.mediaclient.service.deviceauth.esn;

import android.content.Context;

import com.netflix.mediaclient.util.MediaDrmUtils;
import com.netflix.mediaclient.util.PreferenceUtils;

/**
 * An ESN built from the device; initialize reads the ESN saved before under "nf_drm_esn" and, on the
 * first run, saves this one there.
 */
public abstract class BaseEsn implements EsnResult {
    private String esn;
    private String oldEsn;

    protected abstract String buildEsn();

    public final void initialize(Context context) {
        if (this.esn == null) {
            this.esn = buildEsn();
        }
        this.oldEsn = PreferenceUtils.getStringPref(context, "nf_drm_esn", null);
        if (this.oldEsn == null) {
            MediaDrmUtils.storeEsn(context, this.esn);
            this.oldEsn = this.esn;
        }
    }

    @Override
    public final String getEsn() {
        return this.esn;
    }

    @Override
    public final String getNewEsn() {
        return this.esn;
    }

    @Override
    public final String getOldEsn() {
        return this.oldEsn;
    }
}
