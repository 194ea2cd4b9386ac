/* Stand-in for the MSL protocol core (the maker's library, not served here): called members only. It carries the
 * request to the configured endpoint and the reply back, with no message framing and no crypto. */
package com.netflix.msl.client.error;

import com.netflix.msl.b.NetworkError;
import com.netflix.msl.client.MslClient;

/** Finds the handler of an MSL error message; the stand-in has none. */
public final class MslErrorHandlers {
    private MslErrorHandlers() {
    }

    public static MslErrorHandler find(NetworkError error, MslClient client) {
        return null;
    }
}
