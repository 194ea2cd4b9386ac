/* Stand-in for the MSL protocol core (the maker's library, not served here): called members only. */
package com.netflix.msl.client;

/** The reply of an MSL request: its body. */
public class MslResponse {
    private final byte[] body;

    public MslResponse(byte[] body) {
        this.body = body;
    }

    public byte[] getBody() {
        return body;
    }
}
