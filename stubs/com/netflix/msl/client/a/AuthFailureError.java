/* Stand-in for the MSL protocol core (the maker's library, not served here): called members only. */
package com.netflix.msl.client.a;

/** The MSL store: its master token (JSONException()) and the user-id token of a user id (NetworkError(id)). */
public class AuthFailureError {
    private com.netflix.msl.g.NetworkError masterToken;
    private final java.util.Map<String, com.netflix.msl.g.valueOf> userIdTokens = new java.util.HashMap<>();

    public AuthFailureError(Object storage, com.netflix.msl.client.b.Request$ResourceLocationType provider, Object context) {
    }

    public com.netflix.msl.g.NetworkError JSONException() {
        return masterToken;
    }

    public com.netflix.msl.g.valueOf NetworkError(String userId) {
        return userIdTokens.get(userId);
    }
}
