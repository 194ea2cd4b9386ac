/* Stand-in for the MSL protocol core (the maker's library, not served here): called members only. It carries the
 * request to the configured endpoint and the reply back, with no message framing and no crypto. */
package com.netflix.msl.client.error;

/** A handler of one MSL error message. */
public abstract class JSONException {
    /** Handles the error. */
    public abstract void AuthFailureError();
}
