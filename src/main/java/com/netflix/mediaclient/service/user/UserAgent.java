/*
 * Declares the user agent contract: status listeners, login and logout, profile selection and
 * refresh, login configuration, the SSO flow and GraphQL access. Operations that finish
 * asynchronously report through the callback interfaces nested here. The two enums give the user
 * sign-in state and the reasons a logout can carry.
 */
package com.netflix.mediaclient.service.user;

import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.Agent;
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry;
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile;
import com.netflix.mediaclient.service.webclient.model.leafs.AccountData;
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient;
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery;
import com.netflix.nfgsdk.internal.graphql.repository.GraphQLRepository;

public interface UserAgent extends Agent {
    final String NAME = "user";
    /**
     * Placeholder user id that NgpSsoFlow sets on the MSL registry before an SSO token is
     * consumed.
     */
    final String TEMP_PROFILE_ID = "TEMP_PROFILE_ID";

    void addListener(UserStatusListener callback);

    void removeListener(UserStatusListener callback);

    boolean isCurrentProfileActivated();

    boolean isUserLoggedIn();

    boolean oneTimeDeleteUserData();

    void setPreferredLanguage(String language);

    String getCurrentProfileGuid();

    UserProfile getCurrentProfile();

    MSLUserCredentialRegistry getMSLUserCredentialRegistry();

    MSLUserCredentialRegistry getMSLUserCredentialRegistry(String userId);

    UserProfile[] getAllProfiles();

    void loginUser(final LoginParams params, final UserAgentCallback callback);

    /**
     * Same signature as selectProfile in OnlineProfileSwitch and OfflineProfileSwitch, whose
     * callback receives the status, an optional access token and the profile list.
     */
    void selectProfile(final String profileId, final String pin, final UserAgentCallback callback);

    void refreshProfiles(final RefreshAccountCallback callback);

    void getNgpLoginConfiguration(final NgpLoginConfigCallback callback);
    void onGamerAccessTokenRenewed(String newGamerAccessToken);

    void logoutUser(final UserAgentCallback callback);

    void requestMslLogout();

    void requestNgpAccessLogout(LogoutReason logoutReason, UserAgentCallback callback);

    void requestSharedLogout();

    void performSharedLogoutCheck(final SharedLogoutCheckCallback callback);

    String getCurrentAppLanguage();

    UserState getUserState();

    void startSsoFlow();

    /** The GraphQL client requests of the current user go through. */
    GraphQLClient graphQLClient();

    /**
     * Delegates to graphQLClient, so implementers provide only that method and both names return
     * the same client.
     */
    default GraphQLClient getGraphQLClient() {
        return graphQLClient();
    }

    GraphQLRepository graphQLRepository();

    /** True while the user must pick a profile on the profiles gate before playing. */
    boolean isProfilesGateEnabled();

    enum UserState {
        NotSignedIn, SignedIn, SignedInForceSelectProfile
    }

    /**
     * Each constant carries a string equal to its own name, which getValue returns.
     */
    enum LogoutReason {
        UserInitiated("UserInitiated"),
        NgpAccessDeniedLogout("NgpAccessDeniedLogout"),
        NgpAccessDeniedLogoutSuggested("NgpAccessDeniedLogoutSuggested"),
        MSL("MSL"),
        SharedLogout("SharedLogout");

        private final String value;

        LogoutReason(final String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    interface SharedLogoutCheckCallback {
        void onSharedLogoutCheckDone(final boolean propagateToPCS);
    }

    /** The result of a profile list refresh (RefreshAccountWorkflow). */
    interface RefreshAccountCallback {
        /**
         * Both the refreshed account data and a status are delivered in one call.
         */
        void onRefreshResult(AccountData data, Status status);
    }

    interface NgpLoginConfigCallback {
        /**
         * Exactly one of these two methods is meant to receive the outcome of
         * getNgpLoginConfiguration.
         */
        void onLoginConfigSuccess(NgpLoginConfigurationQuery.Data loginConfigData);

        void onLoginConfigFail(Status status);
    }
}
