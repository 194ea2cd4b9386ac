/* Stand-in for the MSL protocol core (the maker's library, not served here): called members only. It carries the
 * request to the configured endpoint and the reply back, with no message framing and no crypto. */
package com.netflix.msl.client.error;

/** The handler of error 207003; the stand-in has nothing to do for it. */
final class ServerError extends ParseError {
    static int NoConnectionError = 207003;

    ServerError(com.netflix.msl.b.NetworkError source, com.netflix.msl.client.JSONException client) {
        super(source, client);
    }

    @Override
    public final void AuthFailureError() {
    }

    @Override
    final int JSONException() {
        return NoConnectionError;
    }
}
