/* Stand-in for the MSL protocol core (the maker's library, not served here): called members only. */
package com.netflix.msl.client.b;

/** The server key the client trusts. */
public class JSONException {
    private final NetworkError key;

    public JSONException(NetworkError key, Object extra) {
        this.key = key;
    }
}
