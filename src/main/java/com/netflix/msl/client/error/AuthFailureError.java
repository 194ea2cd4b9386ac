/*
 * Error variant that reports code 106030 and passes its source and client up to ParseError. Its
 * AuthFailureError hook calls the static ServerError().
 */
package com.netflix.msl.client.error;

final class AuthFailureError extends ParseError {
    // error code of this failure
    static int NoConnectionError = 106030;

    AuthFailureError(com.netflix.msl.b.NetworkError source, com.netflix.msl.client.JSONException client) {
        super(source, client);
    }

    @Override
    public final void AuthFailureError() {
        AuthFailureError.ServerError();
    }

    @Override
    final int JSONException() {
        // Returns the static field, so a change to it affects every instance.
        return NoConnectionError;
    }
}
