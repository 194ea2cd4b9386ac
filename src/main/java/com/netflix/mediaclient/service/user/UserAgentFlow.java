package com.netflix.mediaclient.service.user;

import android.os.Handler;

import com.netflix.mediaclient.service.msl.MslAgent;
import com.netflix.mediaclient.service.msl.MslAgentImpl;
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile;
import com.netflix.msl.MslException;

/**
 * Base of the user agent's flows (password and SSO login, profile switch): the handler results are posted on, the
 * user agent, and MSL as the flows ask it.
 */
abstract class UserAgentFlow {
    protected final Handler handler;
    protected final UserAgentImpl userAgent;
    protected final Msl msl;

    UserAgentFlow(Handler handler, UserAgentImpl userAgent, MslAgent msl) {
        this.handler = handler;
        this.userAgent = userAgent;
        this.msl = new Msl(msl, userAgent);
    }

    /** The MSL agent with what the flows ask of it: the current gamer access token and the profiles it knows. */
    static final class Msl {
        private final MslAgent agent;
        private final UserAgentImpl userAgent;

        Msl(MslAgent agent, UserAgentImpl userAgent) {
            this.agent = agent;
            this.userAgent = userAgent;
        }

        String getGamerAccessToken() {
            UserProfile profile = userAgent.getCurrentProfile();
            return profile == null ? null : profile.getGamerAccessToken();
        }

        boolean hasUserIdToken(String profileId) {
            return agent.hasProfile(profileId);
        }

        void prepareProfileSwitch(String credentialUserId, String profileId) {
            if (agent instanceof MslAgentImpl) {
                ((MslAgentImpl) agent).prepareProfileSwitch(credentialUserId, profileId);
            }
        }

        /** After a login: the user id tokens MSL holds under oldId (the placeholder) are the new id's. */
        void replaceUserId(String oldId, String newId) throws MslException {
            prepareProfileSwitch(oldId, newId);
        }
    }
}
