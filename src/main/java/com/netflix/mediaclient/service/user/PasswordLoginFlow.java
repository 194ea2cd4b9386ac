/*
 * Runs a password sign-in. login() calls performLogin with one retry allowed. performLogin writes
 * a placeholder user ID into the MSL registry, sends a LoginRequest through the user agent's
 * GraphQL repository, and handles the result in a callback. A failed or empty result is retried
 * once, then logged as a SignInFailed event and reported to the caller. A good result goes to
 * completeLogin together with a PasswordLoginStatusListener, which reports the final status.
 */
package com.netflix.mediaclient.service.user;

import android.os.Handler;

import com.netflix.cl.Logger;
import com.netflix.cl.model.event.discrete.game.SignInFailed;
import com.netflix.cl.model.game.AuthType;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.msl.MslAgent;
import com.netflix.mediaclient.service.user.login.LoginRequest;
import com.netflix.mediaclient.service.webclient.model.leafs.AccountData;

final class PasswordLoginFlow extends LoginFlow {

    /**
     * Receives the final status either from the terminal failure branch below or from
     * PasswordLoginStatusListener after completeLogin.
     */
    public interface PasswordLoginCallback {
        void onPasswordLoginComplete(Status status);
    }

    PasswordLoginFlow(Handler handler, UserAgentImpl userAgentImpl, MslAgent mslClient) {
        super(handler, userAgentImpl, mslClient);
    }

    /* Runs the password login; a failed first attempt is retried once when allowRetry is set. */
    private void performLogin(final LoginParams loginParams, final PasswordLoginCallback passwordLoginCallback, final boolean allowRetry) {
        // An ID already in the registry is only logged; the flow carries on and overwrites it with
        // the placeholder.
        String mslUserId = this.userAgent.getUserSession().getMslRegistry().getUserId();
        if (mslUserId != null) {
            Log.info("nf_userAgent_FlowPwd", "This should NOT happen, userID exist in MSL registry %s", mslUserId);
        }
        // The placeholder is written before the request is sent, so the registry holds a user ID
        // for the whole request.
        this.userAgent.getUserSession().getMslRegistry().setUserId("TEMP_PROFILE_ID");
        LoginRequest.LoginCallback loginCallback = new LoginRequest.LoginCallback() {
            @Override
            public void onLoginResult(AccountData response, Status status) {
                // A succeeded status with a null response also counts as failure. The retry passes
                // false, so at most two requests go out: if both fail, the caller gets the second
                // attempt's status.
                if (!status.isSucceeded() || response == null) {
                    if (allowRetry) {
                        Log.info("nf_userAgent_FlowPwd", "login failed but trying one more time.");
                        PasswordLoginFlow.this.performLogin(loginParams, passwordLoginCallback, false);
                    } else {
                        Log.debug("nf_userAgent_FlowPwd", "login failed with statusCode=" + status.getStatusCode());
                        Log.debug("nf_userAgent_FlowPwd", "%s notifyPwdLoginFailAndLogCL  %s", PasswordLoginFlow.this.logPrefix, status);
                        Logger.INSTANCE.logEvent(new SignInFailed(AuthType.password));
                        passwordLoginCallback.onPasswordLoginComplete(status);
                    }
                } else {
                    // On success the listener, not this callback, notifies the caller, so the
                    // caller is notified only once completeLogin finishes.
                    PasswordLoginFlow.this.completeLogin(response, new PasswordLoginStatusListener(PasswordLoginFlow.this, passwordLoginCallback));
                }
            }
        };
        new LoginRequest(this.userAgent.graphQLRepository(), loginParams, loginCallback).requestLogin();
    }

    /**
     * Entry point; every call allows exactly one retry.
     */
    final void login(LoginParams loginParams, PasswordLoginCallback passwordLoginCallback) {
        performLogin(loginParams, passwordLoginCallback, true);
    }
}
