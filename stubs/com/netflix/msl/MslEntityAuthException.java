/* Stand-in for the MSL protocol core (the maker's library, not served here): called members only. */
package com.netflix.msl;

public class MslEntityAuthException extends MslException {
    public MslEntityAuthException(ParseError error, String message) {
        super(error + ": " + message);
    }
}
