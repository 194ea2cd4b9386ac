/* Stand-in for the MSL protocol core (the maker's library, not served here): called members only. */
package com.netflix.msl.client.error;

public class KeyRequestFailedException extends Exception {
    public KeyRequestFailedException(String message) {
        super(message);
    }
}
