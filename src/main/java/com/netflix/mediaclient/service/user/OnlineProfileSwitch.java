/*
 * Switches the current profile through a network ProfileSwitchRequest. selectProfile checks the
 * profile id and credential user id, logs the switch, prepares MSL for the target profile and
 * starts the request. The request result comes back asynchronously to handleSwitchResult through a
 * lambda that captures the original arguments. On success the cached profile is updated with the
 * server data and becomes current. On failure a status is chosen and MSL logout may be requested.
 * Both paths end in finishSelectProfile.
 */
package com.netflix.mediaclient.service.user;

import android.os.Handler;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.android.app.Statuses;
import com.netflix.mediaclient.service.logging.LoggingAgent;
import com.netflix.mediaclient.service.msl.MslAgent;
import com.netflix.mediaclient.service.user.request.ProfileSwitchRequest;
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile;
import com.netflix.mediaclient.util.StringUtils;

public final class OnlineProfileSwitch extends ProfileSwitchFlow implements ProfileSwitcher {
    private final LoggingAgent logger;

    public OnlineProfileSwitch(Handler handler, UserAgentImpl userAgent, MslAgent msl, LoggingAgent errorLogger) {
        super(handler, userAgent, msl);
        this.logger = errorLogger;
    }

    @Override
    public final void selectProfile(final String profileId, final String pin, final UserAgentCallback callback) {
        final UserProfile userProfile = this.userData.getProfile(profileId);
        if (userProfile == null) {
            Log.w("nf_userAgent_FlowProfile", "Unknown profile ID: %s ", profileId);
            this.finishSelectProfile(Statuses.UNKNOWN_PROFILE, callback, null);
            return;
        }
        if (profileId == null) {
            Log.i("nf_userAgent_FlowProfile", "ProfileId can not ba null!");
            this.finishSelectProfile(Statuses.UNKNOWN_PROFILE, callback, null);
            return;
        }
        final String credentialUserId = this.userData.getAccount().getCredentialUserId();
        if (StringUtils.isEmpty(credentialUserId)) {
            Log.w("nf_userAgent_FlowProfile", "Unknown credentialUserId: %s", credentialUserId);
            this.finishSelectProfile(Statuses.UNKNOWN_PROFILE, callback, null);
            return;
        }
        // Logged before the request is sent, so failed switch attempts are recorded too.
        this.logger.onProfileSwitch();
        // The lambda captures the cached profile object, id, pin and callback, so the result
        // handler updates that same object the user data holds.
        final ProfileSwitchRequest.ProfileSwitchCallback switchCallback = (status, result, gamerAccessTokenRenewalWorkflowForcedByNgpError) -> handleSwitchResult(userProfile, profileId, pin, callback, status, result, gamerAccessTokenRenewalWorkflowForcedByNgpError);
        // MSL is prepared with the account credential id and target profile before the request is
        // built and sent.
        this.msl.prepareProfileSwitch(credentialUserId, profileId);
        final ProfileSwitchRequest switchProfileWorkflow = new ProfileSwitchRequest(profileId, pin, this.userAgent.graphQLRepository(), switchCallback);
        switchProfileWorkflow.switchProfile();
    }

    private void handleSwitchResult(UserProfile userProfile, String profileId, String pin, UserAgentCallback callback, Status status, ProfileSwitchRequest.ProfileInfo result, String gamerAccessTokenRenewalWorkflowForcedByNgpError) {
        // Success needs both a succeeded status and a non-null result; a succeeded status with a
        // null result falls through to the failure handling.
        if (status.isSucceeded() && result != null) {
            com.netflix.mediaclient.Log.i("nf_userAgent_FlowProfile", "Profile switched: %s", result.toString());
            // These cached fields are the ones OfflineProfileSwitch later requires before it
            // allows an offline switch to this profile.
            userProfile.setGamerProfileId(result.getGamerProfileId());
            userProfile.setLoggingId(result.getLoggingId());
            userProfile.setGamerAccessToken(result.getAccessToken());
            userProfile.setUcid(result.getUcid());
            // The PIN is saved only after the server accepted the switch, so a wrong PIN is never
            // stored.
            this.userData.savePin(profileId, pin);
            this.userData.setCurrentProfile(profileId, userProfile);
            this.finishSelectProfile(status, callback, null);
            return;
        }
        // Without a user ID token the session is unusable, so the caller gets this status instead
        Status noConnectionSignInFlight = Statuses.NO_USER_ID_TOKEN;
        // An authentication error forces an MSL logout, and the caller receives the server status
        // rather than NO_USER_ID_TOKEN.
        if (status.getStatusCode() == StatusCode.NGP_PROFILE_SWITCH_AUTHENTICATION_ERROR) {
            com.netflix.mediaclient.Log.w("nf_userAgent_FlowProfile", "profile switch failed with %s", status);
            this.userAgent.requestMslLogout();
            noConnectionSignInFlight = status;
        } else if (this.userData.hasUserIdToken()) {
            com.netflix.mediaclient.Log.d("nf_userAgent_FlowProfile", "We have UserID token, continue and report an error");
            noConnectionSignInFlight = status;
        } else {
            // With no user ID token, the user is logged out and the status stays NO_USER_ID_TOKEN.
            com.netflix.mediaclient.Log.i("nf_userAgent_FlowProfile", "We do NOT have UserID token, log user out, we are in wrong state");
            this.userAgent.requestMslLogout();
        }
        // The renewal value from the request goes to the callback as its token argument; on
        // success null is passed instead.
        this.finishSelectProfile(noConnectionSignInFlight, callback, gamerAccessTokenRenewalWorkflowForcedByNgpError);
    }

    private void finishSelectProfile(final Status status, final UserAgentCallback userAgentCallback, final String playerGamerAccessToken) {
        com.netflix.mediaclient.Log.w("nf_userAgent_FlowProfile", "selectProfileEnded %s", status);
        UserAgentCallbackNotifier.notifyProfileSelected(this.handler, status, playerGamerAccessToken, this.userData.getProfiles(), userAgentCallback);
        UserStatusNotifier.notifyProfileChange(this.handler, this.userAgent.getListeners(), status);
    }
}
