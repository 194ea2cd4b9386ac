// The shared status constants (one per StatusCode they stand for; some codes have two names).
package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

/**
 * Constants only, never instantiated. Where two names share one instance (FAILURE and
 * GENERIC_FAILURE, for example), both == and equals hold, so either name can be used in a
 * comparison.
 */
public final class CommonStatus {
    private CommonStatus() {
    }

    public static final StatusImpl OK = new StatusImpl(StatusCode.OK);
    /**
     * UNKNOWN_ERROR, INTERNAL_ERROR and GENERIC_FAILURE hold three different codes (UNKNOWN,
     * INTERNAL_ERROR, UNEXPECTED_INTERNAL_FAILURE), so none of them compares equal to another.
     */
    public static final StatusImpl UNKNOWN_ERROR = new StatusImpl(StatusCode.UNKNOWN);
    public static final StatusImpl INTERNAL_ERROR = new StatusImpl(StatusCode.INTERNAL_ERROR);
    public static final StatusImpl GENERIC_FAILURE = new StatusImpl(StatusCode.UNEXPECTED_INTERNAL_FAILURE);
    public static final StatusImpl FAILURE = GENERIC_FAILURE;
    public static final StatusImpl NOT_INITIALIZED = new StatusImpl(StatusCode.NOT_INITIALIZED);
    public static final StatusImpl INIT_SERVICE_TIMEOUT = new StatusImpl(StatusCode.INIT_SERVICE_TIMEOUT);
    /**
     * CANCELED carries USER_CANCELED, so a status equals it only when the user cancelled.
     */
    public static final StatusImpl CANCELED = new StatusImpl(StatusCode.USER_CANCELED);

    /**
     * DRM_FAILURE holds the generic CDM error code. The statuses below hold the code of one
     * MediaDrm step each, so a status built from one of those does not equal DRM_FAILURE.
     */
    public static final StatusImpl DRM_FAILURE = new StatusImpl(StatusCode.DRM_FAILURE_CDM_GENERIC_ERROR);
    public static final StatusImpl DRM_MEDIADRM_STATE_FAILURE = new StatusImpl(StatusCode.DRM_FAILURE_MEDIADRM_STATE_EXCEPTION);
    public static final StatusImpl DRM_FAILURE_MEDIADRM_GET_KEY_REQUEST = new StatusImpl(StatusCode.DRM_FAILURE_MEDIADRM_GET_KEY_REQUEST);
    public static final StatusImpl DRM_FAILURE_MEDIADRM_PROVIDE_KEY_RESPONSE = new StatusImpl(StatusCode.DRM_FAILURE_MEDIADRM_PROVIDE_KEY_RESPONSE);
    public static final StatusImpl DRM_FAILURE_MEDIADRM_KEYS_RESTORE_FAILED = new StatusImpl(StatusCode.DRM_FAILURE_MEDIADRM_KEYS_RESTORE_FAILED);
    /**
     * ESN_MIGRATION carries MSL_WEA_ESN_MIGRATION_NEEDED; it is the only constant here built from
     * that code.
     */
    public static final StatusImpl ESN_MIGRATION = new StatusImpl(StatusCode.MSL_WEA_ESN_MIGRATION_NEEDED);

    public static final StatusImpl MSL_FAILED_TO_CREATE_CLIENT_ON_APPBOOT = new StatusImpl(StatusCode.MSL_FAILED_TO_CREATE_CLIENT_ON_APPBOOT);
    public static final StatusImpl MSL_LOGOUT_FAILED = new StatusImpl(StatusCode.MSL_LOGOUT_FAILED);
    public static final StatusImpl MSL_LOGOUT_USERAGENT_NOT_INITIALIZED = new StatusImpl(StatusCode.MSL_LOGOUT_USERAGENT_NOT_INITIALIZED);
    public static final StatusImpl CONSUME_SSO_TOKEN_FAILURE = new StatusImpl(StatusCode.CONSUME_SSO_TOKEN_FAILURE);

    public static final StatusImpl NGP_ACCESS_APP_UPDATE_REQUIRED = new StatusImpl(StatusCode.NGP_ACCESS_APP_UPDATE_REQUIRED);
    /**
     * GAME_UPDATE_REQUIRED is the same object as NGP_ACCESS_APP_UPDATE_REQUIRED, and
     * StatusConstants points at it too.
     */
    public static final StatusImpl GAME_UPDATE_REQUIRED = NGP_ACCESS_APP_UPDATE_REQUIRED;
    /**
     * The code held is NGP_LOGIN_CONFIG_BAD_RESPONSE; no other constant here uses it.
     */
    public static final StatusImpl NGP_LOGIN_CONFIG_RESPONSE_MISSING_DATA = new StatusImpl(StatusCode.NGP_LOGIN_CONFIG_BAD_RESPONSE);
    public static final StatusImpl NGP_LOGIN_INCORRECT_PHONE_NUMBER = new StatusImpl(StatusCode.NGP_LOGIN_INCORRECT_PHONE_NUMBER);
    public static final StatusImpl INCORRECT_PHONE_NUMBER = NGP_LOGIN_INCORRECT_PHONE_NUMBER;
    /**
     * The code held is USER_SIGNIN_FAILURE_DEFAULT, and SIGNIN_FAILURE below is the same instance.
     */
    public static final StatusImpl NGP_LOGIN_UNKNOWN_ERROR = new StatusImpl(StatusCode.USER_SIGNIN_FAILURE_DEFAULT);
    public static final StatusImpl SIGNIN_FAILURE = NGP_LOGIN_UNKNOWN_ERROR;
    /**
     * Each sign-in failure from here on is paired with a shorter name for the same instance,
     * except SIGNIN_FAILURE_INACTIVE_SUBSCRIPTION, which has none.
     */
    public static final StatusImpl SIGNIN_FAILURE_INCORRECT_PASSWORD = new StatusImpl(StatusCode.ERROR_INCORRECT_PASSWORD);
    public static final StatusImpl INCORRECT_PASSWORD = SIGNIN_FAILURE_INCORRECT_PASSWORD;
    public static final StatusImpl SIGNIN_FAILURE_INCORRECT_USER_LOGIN_ID = new StatusImpl(StatusCode.ERROR_UNRECOGNIZED_EMAIL);
    public static final StatusImpl UNRECOGNIZED_EMAIL = SIGNIN_FAILURE_INCORRECT_USER_LOGIN_ID;
    public static final StatusImpl SIGNIN_FAILURE_INELIGIBLE = new StatusImpl(StatusCode.USER_SIGNIN_FAILURE_INELIGIBLE);
    public static final StatusImpl NOT_ELIGIBLE = SIGNIN_FAILURE_INELIGIBLE;
    public static final StatusImpl SIGNIN_FAILURE_INACTIVE_SUBSCRIPTION = new StatusImpl(StatusCode.USER_SIGNIN_FAILURE_INACTIVE_SUBSCRIPTION);
    /**
     * LOGIN_THROTTLED and SIGNIN_THROTTLED are one object holding USER_SIGNIN_THROTTLED.
     */
    public static final StatusImpl SIGNIN_THROTTLED = new StatusImpl(StatusCode.USER_SIGNIN_THROTTLED);
    public static final StatusImpl LOGIN_THROTTLED = SIGNIN_THROTTLED;
}
