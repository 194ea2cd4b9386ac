/*
 * Completes a login once account data has been fetched. It compares the account owner's guid with
 * the one stored in preferences to tell the user agent whether the account switched, and hands the
 * profiles and user to the user manager. It then replaces the placeholder MSL user id with the
 * primary profile's guid and activates that profile. Subclasses get the handler, user agent and
 * MSL agent through UserAgentFlow and report outcomes through AccountCallback.
 */
package com.netflix.mediaclient.service.user;

import android.content.Context;
import android.os.Handler;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.android.app.CommonStatus;
import com.netflix.mediaclient.android.app.NetflixStatus;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.msl.MslAgent;
import com.netflix.mediaclient.service.webclient.model.leafs.AccountData;
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile;
import com.netflix.mediaclient.util.PreferenceUtils;
import com.netflix.mediaclient.util.StringUtils;
import com.netflix.msl.MslException;

import java.util.Collection;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

abstract class AccountFlowBase extends UserAgentFlow {
    /**
     * Simple name of the concrete subclass, so log lines show which flow ran.
     */
    final String flowName = getClass().getSimpleName();
    // The user data manager: the account's user, profiles and MSL user id.
    final ExtLogger sessionLogger;

    AccountFlowBase(Handler handler, UserAgentImpl userAgent, MslAgent msl) {
        super(handler, userAgent, msl);
        // Fixed at construction; every later profile, user and MSL registry update in this class
        // goes through this manager.
        this.sessionLogger = userAgent.getUserManager();
    }

    /**
     * Steps run in a fixed order: guid bookkeeping, then persisting profiles and user, then the
     * primary-profile check, then the user id swap. Profiles and user are therefore saved even
     * when the check fails.
     */
    protected final void handleAccountDataFetchedLoginSuccess(AccountData accountData, AccountCallback response) {
        if (Log.isLoggable()) {
            Log.debugf("nf_userAgent_FlowBase", "%s handleAccountDataFetchedLoginSuccess accountData:%s", flowName, accountData);
        }
        Context context = userAgent.getAppContext();
        String ownerGuid = accountData.getOwnerGuid();
        // Remember the primary guid and detect whether the account has changed since the last login
        String previousGuid = PreferenceUtils.getStringPref(context, "pref_last_primary_guid", null);
        // Only a stored guid that differs from the owner leaves this true. For example, stored "A"
        // and owner "B" gives true and saves "B". With no stored guid the owner is saved and
        // counts as not switched.
        boolean accountSwitched = true;
        if (previousGuid == null) {
            Log.infof("nf_service_user_agent", "savePrimaryGuid no previous guid, ownerGuid=%s", ownerGuid);
            PreferenceUtils.putStringPref(context, "pref_last_primary_guid", ownerGuid);
            accountSwitched = false;
        } else if (!previousGuid.equals(ownerGuid)) {
            Log.debug("nf_service_user_agent", "savePrimaryGuid account switched");
            PreferenceUtils.putStringPref(context, "pref_last_primary_guid", ownerGuid);
        } else {
            Log.debug("nf_service_user_agent", "savePrimaryGuid same primary guid");
            accountSwitched = false;
        }
        userAgent.setAccountSwitched(accountSwitched);
        sessionLogger.onUserProfilesUpdated(accountData.getUserProfiles());
        sessionLogger.persistUser(accountData.getUser());
        UserProfile primaryProfile = accountData.primaryProfile();
        // A missing primary profile ends the flow with INTERNAL_ERROR before any MSL user id
        // change.
        if (primaryProfile == null) {
            Log.debugf("nf_userAgent_FlowBase", "Response success! Primary profile does NOT exist! This should NOT happen!");
            response.onFailure(CommonStatus.INTERNAL_ERROR);
            return;
        }
        try {
            String userId = userAgent.getMSLUserCredentialRegistry().getUserId();
            // Replacement happens only when the id is null, empty or still the placeholder. Any
            // other id skips to the warning below.
            if (!StringUtils.isNotEmpty(userId) || "TEMP_PROFILE_ID".equals(userId)) {
                Log.debugf("nf_userAgent_FlowBase", "%s Current Downloading profile languages.", flowName);
                Collection<UserProfile> profiles = accountData.getUserProfiles();
                if (profiles != null) {
                    // Distinct non-null primary languages; profiles without a language add
                    // nothing.
                    Set set = (Set) profiles.stream().map(UserProfile::getPrimaryLanguage).filter(Objects::nonNull).collect(Collectors.toSet());
                    com.netflix.msl.client.j.AuthFailureError.ParseError(userAgent.getAppContext()).NoConnectionError(set);
                }
                Log.debugf("nf_userAgent_FlowBase", "%s Current MSLUserCredentialRegistry getUserId: %s", flowName, userId);
                Log.debugf("nf_userAgent_FlowBase", "%s Replace : TEMP_PROFILE_ID with %s", flowName, primaryProfile.getProfileGuid());
                // Swap the placeholder profile id for the real primary profile guid
                msl.replaceUserId("TEMP_PROFILE_ID", primaryProfile.getProfileGuid());
                // The registry is set after the MSL agent swap, and publishUpdate then runs with
                // the real guid in place.
                sessionLogger.getMslRegistry().setUserId(primaryProfile.getProfileGuid());
                Log.debugf("nf_userAgent_FlowBase", "%s After:: MSLlUserCredentialRegistry getUserId: %s ", this.flowName, sessionLogger.getMslRegistry().getUserId());
                sessionLogger.publishUpdate();
                ExtLogger extLogger = sessionLogger;
                // The id read back from the registry is now the primary profile guid, so that
                // profile is the one activated.
                extLogger.onProfileActivated(extLogger.getMslRegistry().getUserId(), ProfileActivatedSource.login);
                response.onSuccess();
                return;
            }
            Log.warnf("nf_userAgent_FlowBase", "We already have credentials %s. Double submission most likely!", userId);
        } catch (MslException e) {
            MslException mslException = e;
            Log.errorf("nf_userAgent_FlowBase", mslException, "%s Unable to changeUser placeholder temp profile ID", this.flowName);
            response.onFailure(new NetflixStatus(StatusCode.MSL_FAILED_TO_UPDATE_USER_ID));
        }
    }

    /**
     * Outcome of an account flow: a failure carries a Status, and success carries no data.
     */
    public interface AccountCallback {
        void onFailure(Status status);

        void onSuccess();
    }
}
