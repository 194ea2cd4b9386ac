/* Stand-in for the MSL protocol core (the maker's library, not served here): called members only. */
package com.netflix.msl.f;

/** User-authentication data of an ESN migration: the context, master token, user-id token and identity. */
public class AuthFailureError {
    public AuthFailureError(com.netflix.msl.i.AuthFailureError ctx, com.netflix.msl.g.NetworkError masterToken, com.netflix.msl.g.valueOf idToken, String identity, Object extra) {
    }
}
