/*
 * Turns the outcome of completeLogin into the caller's PasswordLoginCallback. A failure logs a
 * SignInFailed analytics event and forwards the status unchanged. A success logs SignInSucceeded,
 * stores a logged-in flag in preferences and reports CommonStatus.OK. The flow is used only for
 * its log prefix and its user agent's app context.
 */
package com.netflix.mediaclient.service.user;

import com.netflix.cl.Logger;
import com.netflix.cl.model.event.discrete.game.SignInFailed;
import com.netflix.cl.model.event.discrete.game.SignInSucceeded;
import com.netflix.cl.model.game.AuthType;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.android.app.CommonStatus;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.util.PreferenceUtils;

class PasswordLoginStatusListener implements LoginFlow.SignInListener {
    final PasswordLoginFlow.PasswordLoginCallback callback;
    final PasswordLoginFlow flow;

    PasswordLoginStatusListener(PasswordLoginFlow passwordLoginFlow, PasswordLoginFlow.PasswordLoginCallback passwordLoginCallback) {
        this.flow = passwordLoginFlow;
        this.callback = passwordLoginCallback;
    }

    @Override
    public void onSignInFailed(Status status) {
        Log.error("nf_userAgent_FlowPwd", "%s LoginPwd sign in failed!", this.flow.logPrefix);
        Log.debug("nf_userAgent_FlowPwd", "%s notifyPwdLoginFailAndLogCL  %s", this.flow.logPrefix, status);
        Logger.INSTANCE.logEvent(new SignInFailed(AuthType.password));
        // This matches the terminal failure branch in PasswordLoginFlow, so request failures and
        // sign-in failures log the same event.
        this.callback.onPasswordLoginComplete(status);
    }

    @Override
    public void onSignInSucceeded() {
        Log.debug("nf_userAgent_FlowPwd", "%s LoginPwd sign in success!", this.flow.logPrefix);
        Log.debug("nf_userAgent_FlowPwd", "%s notifyPwdLoginSuccessAndLogCL", this.flow.logPrefix);
        Logger.INSTANCE.logEvent(new SignInSucceeded(AuthType.password));
        // The flag is persisted before the caller is notified.
        PreferenceUtils.putBooleanPref(this.flow.userAgent.getAppContext(), "nf_user_status_loggedin", true);
        this.callback.onPasswordLoginComplete(CommonStatus.OK);
    }
}
