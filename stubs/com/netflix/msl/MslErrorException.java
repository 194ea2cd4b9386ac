/* Stand-in for the MSL protocol core (the maker's library, not served here): called members only. It carries the
 * request to the configured endpoint and the reply back, with no message framing and no crypto. */
package com.netflix.msl;

import com.netflix.msl.b.NetworkError;

/** The peer answered with an MSL error message (its error header is kept). */
public class MslErrorException extends Exception {
    private final NetworkError errorHeader;

    public MslErrorException(NetworkError errorHeader) {
        super("MSL error " + errorHeader.JSONException() + ": " + errorHeader.Request());
        this.errorHeader = errorHeader;
    }

    public NetworkError getErrorHeader() {
        return errorHeader;
    }
}
