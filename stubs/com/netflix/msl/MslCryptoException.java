/* Stand-in for the MSL protocol core (the maker's library, not served here): called members only. */
package com.netflix.msl;

public class MslCryptoException extends MslException {
    public MslCryptoException(ParseError error) {
        super(String.valueOf(error));
    }

    public MslCryptoException(ParseError error, Throwable cause) {
        super(String.valueOf(error), cause);
    }
}
