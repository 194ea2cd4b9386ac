/* Stand-in for the MSL protocol core (the maker's library, not served here): called members only. It carries the
 * request to the configured endpoint and the reply back, with no message framing and no crypto. */
package com.netflix.msl;

/** An MSL failure. */
public class MslException extends Exception {
    public MslException(String message) {
        super(message);
    }

    public MslException(String message, Throwable cause) {
        super(message, cause);
    }
}
