/* Stand-in for the MSL protocol core (the maker's library, not served here): called members only. */
package com.netflix.msl;

public class MslInternalException extends RuntimeException {
    public MslInternalException(String message) {
        super(message);
    }
}
