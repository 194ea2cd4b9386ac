package com.netflix.mediaclient.service.user;

import android.os.Handler;

import com.netflix.mediaclient.service.msl.MslAgent;
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile;

import java.util.List;

/**
 * Base of the profile switches (online and offline): the user data they read and change, through the user data
 * manager.
 */
abstract class ProfileSwitchFlow extends UserAgentFlow {
    protected final UserData userData;

    ProfileSwitchFlow(Handler handler, UserAgentImpl userAgent, MslAgent msl) {
        super(handler, userAgent, msl);
        this.userData = new UserData(userAgent.getUserManager());
    }

    /** The profiles, PINs and current profile of the signed-in account. */
    static final class UserData {
        private final ExtLogger users;

        UserData(ExtLogger users) {
            this.users = users;
        }

        UserProfile getProfile(String profileId) {
            return users.findProfile(profileId);
        }

        /** The account; its credential user id is the MSL user id requests go out under. */
        UserData getAccount() {
            return this;
        }

        String getCredentialUserId() {
            return users.getMslRegistry().getUserId();
        }

        String getPin(UserProfile profile) {
            return users.getPinIfLocked(profile);
        }

        void savePin(String profileId, String pin) {
            users.storePin(profileId, pin);
        }

        void setCurrentProfile(String profileId, UserProfile profile) {
            users.onProfileDataFetched(profileId, profile);
        }

        boolean hasUserIdToken() {
            return users.isCurrentProfileKnownToMsl();
        }

        List<UserProfile> getProfiles() {
            return users.getProfiles();
        }
    }
}
