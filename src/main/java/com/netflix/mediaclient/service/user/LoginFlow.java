package com.netflix.mediaclient.service.user;

import android.os.Handler;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.msl.MslAgent;
import com.netflix.mediaclient.service.webclient.model.leafs.AccountData;

/**
 * Base of the login flows: signs in with the account data a login returned (AccountFlowBase: the user and the
 * profiles are stored, the primary profile becomes the current one, not yet activated: the profiles gate follows,
 * and MSL's user id).
 */
abstract class LoginFlow extends AccountFlowBase {
    final String logPrefix;
    final String logTag;
    final EventLogger eventLogger;

    interface SignInListener {
        void onSignInFailed(Status status);

        void onSignInSucceeded();
    }

    interface LoginCallback {
        void onLoginFailed(Status status);

        void onLoginSuccess();
    }

    /** Logs the flow's named events. */
    static final class EventLogger {
        private final String tag;

        EventLogger(String tag) {
            this.tag = tag;
        }

        void logEvent(String name) {
            Log.i(tag, "event %s", name);
        }
    }

    LoginFlow(Handler handler, UserAgentImpl userAgent, MslAgent msl) {
        super(handler, userAgent, msl);
        this.logTag = getClass().getSimpleName();
        this.logPrefix = userAgent.getPackageName();
        this.eventLogger = new EventLogger("nf_userAgent_" + logTag);
    }

    final void completeLogin(AccountData accountData, SignInListener listener) {
        loginWithAccountData(accountData, new LoginCallback() {
            @Override
            public void onLoginFailed(Status status) {
                listener.onSignInFailed(status);
            }

            @Override
            public void onLoginSuccess() {
                listener.onSignInSucceeded();
            }
        });
    }

    final void loginWithAccountData(AccountData accountData, LoginCallback callback) {
        handleAccountDataFetchedLoginSuccess(accountData, new AccountCallback() {
            @Override
            public void onFailure(Status status) {
                callback.onLoginFailed(status);
            }

            @Override
            public void onSuccess() {
                callback.onLoginSuccess();
            }
        });
    }
}
