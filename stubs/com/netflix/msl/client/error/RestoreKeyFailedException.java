/* Stand-in for the MSL protocol core (the maker's library, not served here): called members only. */
package com.netflix.msl.client.error;

public class RestoreKeyFailedException extends Exception {
    public RestoreKeyFailedException(String message) {
        super(message);
    }
}
