/* Stand-in for the MSL protocol core (the maker's library, not served here): called members only. It carries the
 * request to the configured endpoint and the reply back, with no message framing and no crypto. */
package com.netflix.msl.b;

/** The send engine; its channel holds the reply's message input stream. */
public class send {
    /** The channel of one exchange. */
    public static class valueOf {
        public final Request AuthFailureError;

        public valueOf(Request input) {
            this.AuthFailureError = input;
        }
    }
}
