// Status constants of the offline auth check.
package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

/**
 * Holds constants only; the private constructor stops anyone making an instance.
 */
public final class AppStatus {
    private AppStatus() {
    }

    /**
     * Like every StatusImpl, these equal any status built from the same StatusCode.
     */
    public static final StatusImpl NO_CONNECTIVITY = new StatusImpl(StatusCode.NO_CONNECTIVITY);
    public static final StatusImpl NGP_OFFLINE_TOKEN_EXPIRED = new StatusImpl(StatusCode.NGP_OFFLINE_TOKEN_EXPIRED);
}
