/* Stand-in for the MSL protocol core (the maker's library, not served here): called members only. */
package com.netflix.msl;

public class MslEncodingException extends MslException {
    public MslEncodingException(ParseError error, String message, Throwable cause) {
        super(error + ": " + message, cause);
    }
}
