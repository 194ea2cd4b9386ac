// Status constants of the push, access and profile-list callers; handleExclusiveSession is the
// "another session holds the account exclusively" status.
package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

public final class StatusConstants {
    private StatusConstants() {
    }

    public static final StatusImpl OK = CommonStatus.OK;
    public static final StatusImpl INTERNAL_ERROR = CommonStatus.INTERNAL_ERROR;
    public static final StatusImpl NGP_ACCESS_APP_UPDATE_REQUIRED = CommonStatus.NGP_ACCESS_APP_UPDATE_REQUIRED;
    public static final StatusImpl PUSH_FAILED_TO_REGISTER_TOKEN = new StatusImpl(StatusCode.PUSH_FAILED_TO_REGISTER_TOKEN);
    public static final StatusImpl PUSH_FAILED_TO_REVOKE_TOKEN = new StatusImpl(StatusCode.PUSH_FAILED_TO_REVOKE_TOKEN);
    public static final StatusImpl handleExclusiveSession = new StatusImpl(StatusCode.EXCLUSIVE_SESSION);
}
