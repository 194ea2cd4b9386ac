/*
 * Turns server failure reasons for profile switching, access limits and SSO token renewal into
 * NetflixStatus values. Each function chooses a StatusCode with a `when`. The three functions that
 * take a message copy it into the status and enable showing it, while the SSO mapping attaches
 * nothing. The object holds no state, so its functions can be called in any order and from any
 * thread.
 */
package com.netflix.mediaclient.service.user.auth

import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation as SwitchProfileMutation
import com.netflix.nfgsdk.internal.graphql.data.b.NGPProfileSwitchFailureReason as ProfileSwitchFailureReason

object NetflixStatusMapper {
    /**
     * Maps profile switch failure reasons to a status, attaching the optional
     * failure message
     */
    fun fromProfileSwitchFailureReason(reason: ProfileSwitchFailureReason, details: SwitchProfileMutation.OnNGPProfileSwitchFailure?): NetflixStatus {
        // The `when` has no else branch but is used as an expression, so it must cover every
        // ProfileSwitchFailureReason constant; adding a constant stops compilation until it is
        // mapped here.
        val status = when (reason) {
            ProfileSwitchFailureReason.PASSPORT_NOT_AVAILABLE ->
                NetflixStatus(StatusCode.PASSPORT_NOT_AVAILABLE)

            ProfileSwitchFailureReason.PASSPORT_INVALID ->
                NetflixStatus(StatusCode.PASSPORT_INVALID)

            ProfileSwitchFailureReason.PROFILE_ACCESS_PIN_NOT_SUPPLIED ->
                NetflixStatus(StatusCode.PROFILE_ACCESS_PIN_NOT_SUPPLIED)

            ProfileSwitchFailureReason.PROFILE_ACCESS_PIN_INCORRECT ->
                NetflixStatus(StatusCode.PROFILE_ACCESS_PIN_INCORRECT)

            ProfileSwitchFailureReason.UNEXPECTED_INTERNAL_FAILURE ->
                NetflixStatus(StatusCode.UNEXPECTED_INTERNAL_FAILURE)

            ProfileSwitchFailureReason.FAILED_TO_SET_PASSPORT_IN_RESPONSE_HEADER ->
                NetflixStatus(StatusCode.FAILED_TO_SET_PASSPORT_IN_RESPONSE_HEADER)

            ProfileSwitchFailureReason.CUSTOMER_LOOKUP_FAILURE ->
                NetflixStatus(StatusCode.CUSTOMER_LOOKUP_FAILURE)

            ProfileSwitchFailureReason.CUSTOMER_NOT_FOUND ->
                NetflixStatus(StatusCode.CUSTOMER_NOT_FOUND)

            ProfileSwitchFailureReason.GAMER_ID_CREATION_FAILURE ->
                NetflixStatus(StatusCode.GAMER_PROFILE_ID_CREATION_FAILURE)

            ProfileSwitchFailureReason.GAMER_PROFILE_GUID_MISSING_IN_SUBSCRIBER_RECORD ->
                NetflixStatus(StatusCode.GAMER_PROFILE_GUID_MISSING_IN_SUBSCRIBER_RECORD)

            ProfileSwitchFailureReason.AUTHORIZATION_FAILURE ->
                NetflixStatus(StatusCode.NGP_PROFILE_SWITCH_AUTHENTICATION_ERROR)

            ProfileSwitchFailureReason.PROFILE_NOT_MATURE_ENOUGH ->
                NetflixStatus(StatusCode.SWITCH_PROFILE_NOT_MATURE_ENOUGH)

            // These three reasons, including the catch-all UNKNOWN__, share one generic
            // switch-failed code, so a caller cannot tell them apart from the status code alone.
            ProfileSwitchFailureReason.PROFILE_ACCCESS_PIN_INCORRECT,
            ProfileSwitchFailureReason.FAILED_TO_CREATE_GAMER_ACCESS_TOKEN,
            ProfileSwitchFailureReason.UNKNOWN__ ->
                NetflixStatus(StatusCode.MSL_SWITCH_PROFILE_FAILED)

            ProfileSwitchFailureReason.PROFILE_DELETED ->
                NetflixStatus(StatusCode.SWITCH_PROFILE_DELETED)
        }

        // A message is attached only when details, its localizedString and that string's value are
        // all non-null; otherwise this function never calls setMessage or setShowMessage.
        details?.localizedString?.value?.let { message ->
            status.setMessage(message)
            status.setShowMessage(true)
        }

        return status
    }

    /**
     * Maps GraphQL LimitAction response codes to a status, attaching the optional detail
     */
    fun fromLimitAction(limitAction: String, detail: String?): NetflixStatus {
        // Matching is exact and case-sensitive, so "force_logout" or any unlisted action falls
        // through to NGP_ACCESS_DENIED_UNKNOWN_ACTION.
        val status = when (limitAction) {
            "LOGOUT_SUGGESTED" ->
                NetflixStatus(StatusCode.NGP_ACCESS_LOGOUT_SUGGESTED)

            "APP_UPDATE_REQUIRED" ->
                NetflixStatus(StatusCode.NGP_ACCESS_APP_UPDATE_REQUIRED)

            "FORCE_LOGOUT" ->
                NetflixStatus(StatusCode.NGP_ACCESS_FORCE_LOGOUT)

            "PROFILE_RESELECTION_REQUIRED" ->
                NetflixStatus(StatusCode.NGP_ACCESS_PROFILE_RESELECTION_REQUIRED)

            else ->
                NetflixStatus(StatusCode.NGP_ACCESS_DENIED_UNKNOWN_ACTION)
        }

        // Only null is skipped; an empty detail string is still set as the message and marked to
        // be shown.
        detail?.let {
            status.setMessage(it)
            status.setShowMessage(true)
        }

        return status
    }

    /**
     * Maps GraphQL LimitReason response codes to a status, attaching the optional detail
     */
    fun fromLimitReason(limitReason: String?, detail: String?): NetflixStatus {
        // limitReason may be null, which matches no literal and yields
        // NGP_LIMIT_ERROR_UNKNOWN_ACTION, the same code as an unrecognised reason.
        val status = when (limitReason) {
            "ONLINE_SLOTS_EXCEEDED" ->
                NetflixStatus(StatusCode.NGP_LIMIT_ONLINE_SLOTS_EXCEEDED)

            "TOKENS_EXCEEDED" ->
                NetflixStatus(StatusCode.NGP_LIMIT_TOKENS_EXCEEDED)

            "NO_SLOTS_AVAILABLE" ->
                NetflixStatus(StatusCode.NGP_LIMIT_NO_SLOTS_AVAILABLE)

            else ->
                NetflixStatus(StatusCode.NGP_LIMIT_ERROR_UNKNOWN_ACTION)
        }

        // This follows the same rule as fromLimitAction: any non-null detail, even an empty one,
        // replaces the message and turns on showing it.
        detail?.let {
            status.setMessage(it)
            status.setShowMessage(true)
        }

        return status
    }

    /**
     * Maps GraphQL SSO token renewal failure reasons to a status
     */
    fun fromSsoTokenReason(reason: String) : NetflixStatus {
        // No message is attached here. Any reason other than the two literals, including the
        // fallback the renewal request passes when the server gave no reason, ends in
        // RENEW_SSO_TOKEN_FAILURE.
        return when (reason) {
            "TOKEN_INVALID" -> NetflixStatus(StatusCode.RENEW_SSO_TOKEN_INVALID)
            "TOKEN_ACTIVE" -> NetflixStatus(StatusCode.RENEW_SSO_TOKEN_ACTIVE)
            else -> NetflixStatus(StatusCode.RENEW_SSO_TOKEN_FAILURE)
        }
    }
}
