/*
 * Declares, without implementation, the hooks a client needs to send requests and parse responses,
 * obtain SSO tokens, report errors, look up and validate keys, read the current user and enabled
 * state, and reset.
 */
package com.netflix.msl.client;

import com.netflix.mediaclient.service.user.UserAccount;
import com.netflix.mediaclient.service.webclient.model.leafs.game.CreateSSOTokenResponse;
import com.netflix.msl.f.ParseError;

import java.net.MalformedURLException;
import java.util.List;
import java.util.Map;

public interface MslCallbacks {

    com.netflix.android.org.json.NoConnectionError sendRequest(com.netflix.android.org.json.NoConnectionError data, List<Object> args);
    /**
     * Boxed Long parameters let callers pass null.
     */
    com.netflix.android.org.json.NoConnectionError sendRequest(Long userId, Long actionId);
    com.netflix.android.org.json.NoConnectionError sendRequest(String url, com.netflix.android.org.json.NoConnectionError keyRequestDataJson, List<Object> args);
    com.netflix.android.org.json.NoConnectionError parseResponse(Long userId, Long actionId, byte[] responseBytes);
    /**
     * Shares its return type with the overload below but declares no checked exception.
     */
    CreateSSOTokenResponse createSsoToken(String braintreeClientToken, byte[] stringHeaders, Map<String, String> audition, String urlType, ParseError userAuthData, Boolean enabled, Object mdxGroup, List<Object> args, boolean urlData, boolean isRetry);

    /**
     * Only this overload declares MalformedURLException, so callers must catch or rethrow it.
     */
    CreateSSOTokenResponse createSsoToken(byte[] urlData, Map<String, String> headers, String url, ParseError userAuthData, List<Object> args) throws MalformedURLException;
    void reportError(String errorMessage, String throwable);
    com.netflix.msl.g.valueOf lookup(String keyUserId);
    boolean isValid(String keyIdentity, String keyData);
    UserAccount getUser();
    boolean isEnabled();

    void reset();

}
