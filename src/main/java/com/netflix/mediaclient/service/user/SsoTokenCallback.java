/*
 * Receives the result of consuming an SSO token for NgpSsoFlow. An error is logged as a failed SSO
 * sign-in, reported to the flow's listener and recorded on the flow's event logger. Account data
 * is handed to loginWithAccountData with an SsoLoginCallback, which reports the final outcome
 * instead.
 */
package com.netflix.mediaclient.service.user;

import com.netflix.cl.Logger;
import com.netflix.cl.model.event.discrete.game.SignInFailed;
import com.netflix.cl.model.game.AuthType;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.user.login.ConsumeSsoTokenRequest;
import com.netflix.mediaclient.service.webclient.model.leafs.AccountData;

class SsoTokenCallback implements ConsumeSsoTokenRequest.SsoCallback {
    final NgpSsoFlow flow;
    SsoTokenCallback(final NgpSsoFlow flow) {
        this.flow = flow;
    }
    @Override
    public void onError(Status status) {
        Log.d("nf_userAgent_FlowNgpSso", "%s can not sign in using SSO token! %s", flow.logTag, status);
        notifyAndLogCLSsoFailed(status);
        flow.listener.onSsoLoginComplete(status);
        // Recorded after the listener has already been told of the failure.
        flow.eventLogger.logEvent("onNgpSSOLoginFailed");
    }

    @Override
    public void onResult(AccountData userProfile) {
        Log.d("nf_userAgent_FlowNgpSso", "onSsoTokenReadFromSharedStorage got account data");
        // The listener is not called here; SsoLoginCallback calls it once the login with this
        // account data finishes.
        flow.loginWithAccountData(userProfile, new SsoLoginCallback(flow));
    }

    private void notifyAndLogCLSsoFailed(final Status status) {
        Log.v("nf_userAgent_FlowNgpSso", "%s notifyAndLogCLSsoFailed %s", flow.logTag, status);
        Logger.INSTANCE.logEvent(new SignInFailed(AuthType.sso));
    }
}
