/*
 * Switches the current profile using only data already cached on the device, with no network
 * request. selectProfile runs a chain of checks, and each failed check ends at once with its own
 * status. A profile that passes every check is then checked for a PIN lock and, if allowed,
 * becomes the current profile. Every path ends in finishSelectProfile, which posts both the caller
 * callback and the user status listeners on the handler.
 */
package com.netflix.mediaclient.service.user;

import android.os.Handler;

import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.android.app.Statuses;
import com.netflix.mediaclient.service.logging.LoggingAgent;
import com.netflix.mediaclient.service.msl.MslAgent;
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile;
import com.netflix.mediaclient.util.StringUtils;

final class OfflineProfileSwitch extends ProfileSwitchFlow implements ProfileSwitcher {
    /**
     * Used only on a successful switch, to record that a profile switch happened.
     */
    private final LoggingAgent logger;

    OfflineProfileSwitch(Handler handler, UserAgentImpl userAgent, MslAgent msl, LoggingAgent errorLogger) {
        super(handler, userAgent, msl);
        this.logger = errorLogger;
    }

    @Override
    public final void selectProfile(final String profileId, final String pin, final UserAgentCallback callback) {
        com.netflix.mediaclient.Log.w("nf_userAgent_FlowProfileOffline", "Trying to switch to profile ID when offline: %s ", profileId);
        final UserProfile userProfile = this.userData.getProfile(profileId);
        // The profile lookup runs before the null id check below, so an unknown id, for example
        // "p9" with no cached entry, ends here with UNKNOWN_PROFILE.
        if (userProfile == null) {
            com.netflix.mediaclient.Log.w("nf_userAgent_FlowProfileOffline", "Unknown profile ID: %s ", profileId);
            this.finishSelectProfile(Statuses.UNKNOWN_PROFILE, callback);
            return;
        }
        if (profileId == null) {
            com.netflix.mediaclient.Log.i("nf_userAgent_FlowProfileOffline", "ProfileId can not ba null!");
            this.finishSelectProfile(Statuses.UNKNOWN_PROFILE, callback);
            return;
        }
        // Both ids must already be cached; OnlineProfileSwitch stores them on a successful switch,
        // and this path cannot fetch them.
        if (userProfile.getGamerProfileId() == null || userProfile.getLoggingId() == null) {
            com.netflix.mediaclient.Log.w("nf_userAgent_FlowProfileOffline", "Unknown game profile ID or logging ID, we can not switch when offline: %s ", profileId);
            this.finishSelectProfile(Statuses.OFFLINE_PROFILE_DATA_MISSING, callback);
            return;
        }
        // MSL must already hold a user ID token for this exact profile, or requests for it cannot
        // be authenticated offline.
        if (!this.msl.hasUserIdToken(profileId)) {
            com.netflix.mediaclient.Log.w("nf_userAgent_FlowProfileOffline", "We do not have user ID token, we can not switch when offline: %s ", profileId);
            this.finishSelectProfile(Statuses.OFFLINE_NO_USER_ID_TOKEN, callback);
            return;
        }
        final String credentialUserId = this.userData.getAccount().getCredentialUserId();
        // A null or empty credential user id is reported with the same UNKNOWN_PROFILE status as
        // an unknown profile.
        if (StringUtils.isEmpty(credentialUserId)) {
            com.netflix.mediaclient.Log.w("nf_userAgent_FlowProfileOffline", "Unknown credentialUserId: %s", credentialUserId);
            this.finishSelectProfile(Statuses.UNKNOWN_PROFILE, callback);
            return;
        }
        boolean canSwitch;
        // A profile without a PIN lock skips the PIN comparison entirely, whatever pin was passed.
        if (!userProfile.isProfilePinLocked()) {
            com.netflix.mediaclient.Log.d("nf_userAgent_FlowProfileOffline", "Account is NOT pin protected, proceed!");
            canSwitch = true;
        } else {
            final String profilePin = this.userData.getPin(userProfile);
            // A null stored PIN never matches, even if the given pin is also null; for example,
            // stored "1234" with pin "1234" switches, while pin "4321" gives PIN_MISMATCH.
            if (profilePin != null && profilePin.equals(pin)) {
                com.netflix.mediaclient.Log.d("nf_userAgent_FlowProfileOffline", "Account is pin protected, pin is matched, proceed!");
                canSwitch = true;
            } else {
                com.netflix.mediaclient.Log.i("nf_userAgent_FlowProfileOffline", "Account is pin protected, but pin is NOT matched, abort!");
                canSwitch = false;
            }
        }
        if (canSwitch) {
            // Logged before the current profile changes, and only on the allowed path.
            this.logger.onProfileSwitch();
            this.userData.setCurrentProfile(profileId, userProfile);
            this.finishSelectProfile(Statuses.OK, callback);
        } else {
            this.finishSelectProfile(Statuses.PIN_MISMATCH, callback);

        }
    }

    private void finishSelectProfile(final Status status, final UserAgentCallback userAgentCallback) {
        com.netflix.mediaclient.Log.w("nf_userAgent_FlowProfileOffline", "selectProfileEnded %s", status);
        // The access token argument is always null here, since an offline switch obtains no new
        // token; the full profile list is still passed.
        UserAgentCallbackNotifier.notifyProfileSelected(this.handler, status, null, this.userData.getProfiles(), userAgentCallback);
        // Listeners learn only success or failure, which UserStatusNotifier derives from whether
        // the status is an error.
        UserStatusNotifier.notifyProfileChange(this.handler, this.userAgent.getListeners(), status);
    }

}
