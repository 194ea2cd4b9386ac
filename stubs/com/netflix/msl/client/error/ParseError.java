/* Stand-in for the MSL protocol core (the maker's library, not served here): called members only. It carries the
 * request to the configured endpoint and the reply back, with no message framing and no crypto. */
package com.netflix.msl.client.error;

/** Base of the error handlers: the error header and the client context it came with. */
abstract class ParseError extends JSONException {
    protected final com.netflix.msl.b.NetworkError source;
    protected final com.netflix.msl.client.JSONException client;

    ParseError(com.netflix.msl.b.NetworkError source, com.netflix.msl.client.JSONException client) {
        this.source = source;
        this.client = client;
    }

    /** The error code the handler handles. */
    abstract int JSONException();

    /** Resets the MSL state; the stand-in keeps none. */
    static void ServerError() {
    }
}
