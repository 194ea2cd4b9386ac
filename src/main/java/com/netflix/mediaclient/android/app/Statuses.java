// Status constants of the profile and SSO flows (the shared ones are CommonStatus's).
package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

public final class Statuses {
    private Statuses() {
    }

    /**
     * The same instance as CommonStatus.OK, so comparing with either gives the same result.
     */
    public static final StatusImpl OK = CommonStatus.OK;
    /**
     * UNKNOWN_PROFILE holds SWITCH_PROFILE_DELETED.
     */
    public static final StatusImpl UNKNOWN_PROFILE = new StatusImpl(StatusCode.SWITCH_PROFILE_DELETED);
    public static final StatusImpl PIN_MISMATCH = new StatusImpl(StatusCode.PROFILE_ACCESS_PIN_INCORRECT);
    public static final StatusImpl NO_USER_ID_TOKEN = new StatusImpl(StatusCode.MSL_SWITCH_PROFILE_FAILED);
    /**
     * The same instance as NO_USER_ID_TOKEN (MSL_SWITCH_PROFILE_FAILED), so a caller cannot tell
     * the offline case from the other one by status.
     */
    public static final StatusImpl OFFLINE_NO_USER_ID_TOKEN = NO_USER_ID_TOKEN;
    public static final StatusImpl OFFLINE_PROFILE_DATA_MISSING = new StatusImpl(StatusCode.NGP_PROFILE_SWITCH_AUTHENTICATION_ERROR);
    public static final StatusImpl SSO_TOKEN_NOT_FOUND = new StatusImpl(StatusCode.SIGNIN_NO_SSO_TOKEN);
}
