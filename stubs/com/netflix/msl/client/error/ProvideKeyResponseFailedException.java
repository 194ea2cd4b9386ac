/* Stand-in for the MSL protocol core (the maker's library, not served here): called members only. */
package com.netflix.msl.client.error;

public class ProvideKeyResponseFailedException extends Exception {
    public ProvideKeyResponseFailedException(String message) {
        super(message);
    }
}
