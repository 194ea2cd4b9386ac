/* Stand-in for the MSL protocol core (the maker's library, not served here): called members only. */
package com.netflix.msl.i;

import java.util.Base64;

/** Base64: NetworkError decodes (IllegalArgumentException on bad input), ParseError encodes. */
public final class NetworkError {
    private NetworkError() {
    }

    public static byte[] NetworkError(String base64) {
        return Base64.getDecoder().decode(base64);
    }

    public static String ParseError(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }
}
