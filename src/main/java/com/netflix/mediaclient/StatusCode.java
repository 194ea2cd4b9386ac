// The app's status codes: each has an int value; OK is the one success (value 0), every failure is negative.
// The DRM failures lie in one block, from DRM_FAILURE_GOOGLE_DECLINED_PROVISIONING (lowest) up to
// DRM_FAILURE_CDM_PROVISIONING (highest), as the error screen reads them by range.
package com.netflix.mediaclient;

/**
 * Declaration order groups codes by area and, inside the DRM block, runs from the lowest value up,
 * so ordinal() and compareTo() follow declaration order, not value: OK precedes UNKNOWN though 0 >
 * -1, and NETWORK_ERROR (-20) precedes DRM_FAILURE_CDM_PROVISIONING (-100). Compare by getValue()
 * when order matters.
 */
public enum StatusCode {
    OK(0),

    // general
    UNKNOWN(-1),
    INTERNAL_ERROR(-2),
    UNEXPECTED_INTERNAL_FAILURE(-3),
    NOT_INITIALIZED(-4),
    INIT_SERVICE_TIMEOUT(-5),
    CONFIG_EXCEPTION(-6),
    RESPONSE_PARSE_ERROR(-7),
    USER_CANCELED(-8),
    EXCLUSIVE_SESSION(-9),

    // network
    NETWORK_ERROR(-20),
    NET_GENERAL_NETWORK_ERROR(-21),
    NET_UNKNOWN_HOST_EXCEPTION(-22),
    NET_SOCKET_TIMEOUT_EXCEPTION(-23),
    NET_CONNECTION_EXCEPTION(-24),
    NO_CONNECTIVITY(-25),
    SERVER_ERROR(-26),

    // DRM (a block: see the top)
    DRM_FAILURE_GOOGLE_DECLINED_PROVISIONING(-110),
    DRM_FAILURE_MEDIADRM_KEYS_RESTORE_FAILED(-109),
    DRM_FAILURE_MEDIADRM_PROVIDE_KEY_RESPONSE(-108),
    DRM_FAILURE_MEDIADRM_GET_KEY_REQUEST(-107),
    DRM_FAILURE_MEDIADRM_STATE_EXCEPTION(-106),
    DRM_FAILURE_CDM_GENERIC_ERROR(-105),
    DRM_FAILURE_CDM_PROVISIONING(-100),

    // MSL
    MSL_FAILED_TO_CREATE_CLIENT_ON_APPBOOT(-200),
    MSL_LOGOUT_FAILED(-201),
    MSL_LOGOUT_USERAGENT_NOT_INITIALIZED(-202),
    MSL_SWITCH_PROFILE_FAILED(-203),
    MSL_FAILED_TO_UPDATE_USER_ID(-204),
    MSL_WEA_ESN_MIGRATION_NEEDED(-205),
    PASSPORT_NOT_AVAILABLE(-206),
    PASSPORT_INVALID(-207),
    FAILED_TO_SET_PASSPORT_IN_RESPONSE_HEADER(-208),

    // sign-in
    USER_SIGNIN_FAILURE_DEFAULT(-300),
    USER_SIGNIN_FAILURE_INELIGIBLE(-301),
    USER_SIGNIN_FAILURE_INACTIVE_SUBSCRIPTION(-302),
    USER_SIGNIN_THROTTLED(-303),
    USER_SIGNIN_AUI_DGS_BAD_RESPONSE(-304),
    SIGNIN_NO_SSO_TOKEN(-305),
    ERROR_INCORRECT_PASSWORD(-306),
    ERROR_UNRECOGNIZED_EMAIL(-307),
    ERROR_UNRECOGNIZED_PHONE(-308),
    ERROR_UNRECOGNIZED_REDIRECT(-309),
    ERROR_UNRECOGNIZED_CONSUMPTION(-310),
    ERROR_ACCOUNT_PASSWORD_NOT_SET(-311),
    CUSTOMER_NOT_FOUND(-312),
    CUSTOMER_LOOKUP_FAILURE(-313),
    NGP_LOGIN_CONFIG_BAD_RESPONSE(-314),
    NGP_LOGIN_INCORRECT_PHONE_NUMBER(-315),
    NGP_NO_SITE_KEY(-316),
    NGP_ACTIVITY_FINISHED(-317),

    // SSO tokens
    CONSUME_SSO_TOKEN_FAILURE(-400),
    CONSUME_SSO_TOKEN_INVALID(-401),
    RENEW_SSO_TOKEN_FAILURE(-402),
    RENEW_SSO_TOKEN_INVALID(-403),
    RENEW_SSO_TOKEN_ACTIVE(-404),

    // profiles
    SWITCH_PROFILE_NOT_MATURE_ENOUGH(-500),
    SWITCH_PROFILE_DELETED(-501),
    PROFILE_ACCESS_PIN_NOT_SUPPLIED(-502),
    PROFILE_ACCESS_PIN_INCORRECT(-503),
    NGP_PROFILE_SWITCH_AUTHENTICATION_ERROR(-504),
    GAMER_PROFILE_ID_CREATION_FAILURE(-505),
    GAMER_PROFILE_GUID_MISSING_IN_SUBSCRIBER_RECORD(-506),
    PUBLIC_HANDLE_REGEX_VALIDATION_ERROR(-510),
    PUBLIC_HANDLE_MODERATION_ERROR(-511),
    PUBLIC_HANDLE_UNAVAILABLE_ERROR(-512),

    // game access and limits
    NGP_ACCESS_APP_UPDATE_REQUIRED(-600),
    NGP_ACCESS_DENIED_UNKNOWN_ACTION(-601),
    NGP_ACCESS_LOGOUT_SUGGESTED(-602),
    NGP_ACCESS_FORCE_LOGOUT(-603),
    NGP_ACCESS_PROFILE_RESELECTION_REQUIRED(-604),
    NGP_LIMIT_TOKENS_EXCEEDED(-605),
    NGP_LIMIT_ONLINE_SLOTS_EXCEEDED(-606),
    NGP_LIMIT_NO_SLOTS_AVAILABLE(-607),
    NGP_LIMIT_ERROR_UNKNOWN_ACTION(-608),
    NGP_PLATFORM_NOT_CREATED(-609),
    NGP_OFFLINE_TOKEN_EXPIRED(-610),

    // Play services
    NGP_GPS_NOT_INSTALLED(-700),
    NGP_GPS_UPDATING(-701),
    NGP_GPS_TIME_OUT(-702),
    NGP_GPS_OLD_VERSION(-703),
    NGP_GPS_INIT_ERROR(-704),
    NGP_GPS_INELIGIBLE_OTHER(-705),
    NGP_GPS_EXECUTE_ERROR(-706),

    // push
    PUSH_FAILED_TO_REGISTER_TOKEN(-800),
    PUSH_FAILED_TO_REVOKE_TOKEN(-801);

    /**
     * Set once per constant; no two constants share a value, which is what lets fromValue map a
     * value back to a single code.
     */
    private final int value;

    StatusCode(int value) {
        this.value = value;
    }

    /**
     * getValue(), value() and getStatusValue() all return this same field, so any of them may be
     * used.
     */
    public int getValue() {
        return value;
    }

    public int value() {
        return value;
    }

    public int getStatusValue() {
        return value;
    }

    /**
     * True only for OK, as it alone has a non-negative value; NETWORK_ERROR (-20) gives false. A
     * code added with a positive value would also count as a success here.
     */
    public boolean isSucceeded() {
        return value >= 0;
    }

    /** The success test under its other name. */
    public boolean JSONException() {
        // OK yields true and every other code false, exactly as isSucceeded() answers.
        return isSucceeded();
    }

    /**
     * The negation of isSucceeded(), so it is true for every code except OK.
     */
    public boolean isError() {
        return !isSucceeded();
    }

    /** The code with this value, or null for a value no code has. */
    public static StatusCode fromValue(int value) {
        // Scans values() in declaration order on each call, one pass over all codes; as values are
        // distinct, the first match is the only one. fromValue(-22) returns
        // NET_UNKNOWN_HOST_EXCEPTION, while fromValue(-10) falls through to null, which callers
        // must handle.
        for (StatusCode code : values()) {
            if (code.value == value) {
                return code;
            }
        }
        return null;
    }
}
