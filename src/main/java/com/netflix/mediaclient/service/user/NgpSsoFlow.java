/*
 * Reads an SSO token from shared storage and, if one is there, exchanges it for account data
 * through a ConsumeSsoTokenRequest. The result reaches the SsoLoginListener passed to execute.
 * execute stores the listener first and then starts the storage read. The read callback either
 * starts the token request, wired to SsoTokenCallback, or reports SSO_TOKEN_NOT_FOUND at once.
 * SsoTokenCallback and SsoLoginCallback later read the listener field of this flow to report the
 * final outcome.
 */
package com.netflix.mediaclient.service.user;

import android.os.Handler;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.android.app.Statuses;
import com.netflix.mediaclient.service.deviceauth.SharedStorageUtils;
import com.netflix.mediaclient.service.msl.MslAgent;
import com.netflix.mediaclient.service.user.login.ConsumeSsoTokenRequest;
import com.netflix.nfgsdk.R;
import com.netflix.nfgsdk.internal.storage.NgpStoreApi;

import java.util.Arrays;
import java.util.List;

public final class NgpSsoFlow extends LoginFlow {
    private final NgpStoreApi storeApi;
    /**
     * Package-private so SsoTokenCallback and SsoLoginCallback can report through it; each execute
     * call replaces it.
     */
    SsoLoginListener listener;

    public interface SsoLoginListener {
        void onSsoLoginComplete(Status status);
    }

    public NgpSsoFlow(final Handler handler, final UserAgentImpl userAgent,
                      final MslAgent msl, NgpStoreApi storeApi) {
        super(handler, userAgent, msl);
        this.storeApi = storeApi;
    }

    public final void execute(SsoLoginListener listener) {
        Log.i("nf_userAgent_FlowNgpSso", "%s execute:: starting NgpSsoLoginWorkflow", logTag);
        // Must be set before the store read starts, because the read callback and the later token
        // callbacks all report through this field.
        this.listener = listener;
        SharedStorageUtils.SsoCallback ssoTokenReadCallback = new SharedStorageUtils.SsoCallback() {
            @Override
            public void onSsoRead(NgpStoreApi.NgpSsoStoreBlob ssoTokenInformation) {
                // A missing blob and a blob with a null token are treated the same, as no token
                // found.
                if (ssoTokenInformation != null && ssoTokenInformation.ssoToken != null) {
                    Log.i("nf_userAgent_FlowNgpSso", "%s onSsoTokenReadFromSharedStorage:: SSO token found, try consuming it", logTag);
                    String currentLanguage = userAgent.getCurrentAppLanguage();
                    // The language list comes from resources and goes into the request along with
                    // the current language lookup above.
                    List<String> supportedLanguages = Arrays.asList(
                            userAgent.getAppContext().getResources().getStringArray(R.array.nf_game_supported_languages));
                    ConsumeSsoTokenRequest consumeSsoTokenWorkflow = new ConsumeSsoTokenRequest(ssoTokenInformation.ssoToken,
                            msl.getGamerAccessToken(), userAgent.graphQLRepository(), supportedLanguages, new SsoTokenCallback(NgpSsoFlow.this));
                    // The registry user id is set to the placeholder TEMP_PROFILE_ID before the
                    // token is consumed, since no real profile is known yet.
                    userAgent.getUserSession().getMslRegistry().setUserId(UserAgent.TEMP_PROFILE_ID);
                    consumeSsoTokenWorkflow.consumeSso();
                } else {
                    Log.d("nf_userAgent_FlowNgpSso", "%s onSsoTokenReadFromSharedStorage:: no sso token in shared storage, user will need to sign in manually!", logTag);
                    NgpSsoFlow.this.listener.onSsoLoginComplete(Statuses.SSO_TOKEN_NOT_FOUND);
                }
            }
        };
        // Nothing is returned; the outcome arrives only through the callback above and then the
        // listener.
        SharedStorageUtils.readSsoStore(this.logTag, this.storeApi, ssoTokenReadCallback);
    }
}
