// Status constants of the menu (the same values as CommonStatus / StatusConstants).
package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

public final class StatusCodes {
    private StatusCodes() {
    }

    public static final StatusImpl OK = CommonStatus.OK;
    public static final StatusImpl NGP_PLATFORM_NOT_CREATED = new StatusImpl(StatusCode.NGP_PLATFORM_NOT_CREATED);
    public static final StatusImpl handleExclusiveSession = StatusConstants.handleExclusiveSession;
}
