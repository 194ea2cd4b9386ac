/* Stand-in for the MSL protocol core (the maker's library, not served here): called members only. */
package com.netflix.msl.client.b;

/** A server public key: its type, base64 value and id. */
public class NetworkError {
    public enum NoConnectionError { ECC }

    public enum ParseError { SHARKBOOT, SHARKBOOT_TEST }

    private final NoConnectionError type;
    private final String key;
    private final ParseError id;

    public NetworkError(NoConnectionError type, String key, ParseError id) {
        this.type = type;
        this.key = key;
        this.id = id;
    }
}
