/*
 * Handles the last stage of the SSO sign-in started by NgpSsoFlow, the outcome of
 * loginWithAccountData. Each branch logs a sign-in event of SSO type and then reports to the
 * flow's listener. On success it also stores a logged-in preference before notifying.
 */
package com.netflix.mediaclient.service.user;

import com.netflix.cl.Logger;
import com.netflix.cl.model.event.discrete.game.SignInFailed;
import com.netflix.cl.model.event.discrete.game.SignInSucceeded;
import com.netflix.cl.model.game.AuthType;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.android.app.Statuses;
import com.netflix.mediaclient.util.PreferenceUtils;

class SsoLoginCallback implements LoginFlow.LoginCallback {
    /**
     * Supplies the log tag, the listener and the user agent this callback reports through.
     */
    final NgpSsoFlow flow;

    SsoLoginCallback(NgpSsoFlow flow) {
        this.flow = flow;
    }

    @Override
    public void onLoginFailed(Status status) {
        Log.w("nf_userAgent_FlowNgpSso", "%s createSSOTokenLoginCallback:: sign in failed. User will need to sign in manually!", flow.logTag);
        Log.v("nf_userAgent_FlowNgpSso", "%s notifyAndLogCLSsoFailed %s", flow.logTag, status);
        Logger.INSTANCE.logEvent(new SignInFailed(AuthType.sso));
        // The failure status is passed to the listener unchanged.
        flow.listener.onSsoLoginComplete(status);
    }

    @Override
    public void onLoginSuccess() {
        Log.i("nf_userAgent_FlowNgpSso", "%s createSSOTokenLoginCallback:: sign in success! Start profile gate!", flow.logTag);
        Log.v("nf_userAgent_FlowNgpSso", "%s notifyAndLogCLSsoSuccess", flow.logTag);
        Logger.INSTANCE.logEvent(new SignInSucceeded(AuthType.sso));
        // The logged-in flag is written before the listener runs, so the listener already sees it
        // set.
        PreferenceUtils.putBooleanPref(flow.userAgent.getAppContext(), "nf_user_status_loggedin", true);
        flow.listener.onSsoLoginComplete(Statuses.OK);
    }
}
