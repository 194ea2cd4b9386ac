/* Stand-in for the MSL protocol core (the maker's library, not served here): called members only. */
package com.netflix.msl.io;

/** An MSL parse error. */
public class MslEncoderParseException extends MslEncoderException {
    public MslEncoderParseException(String message) {
        super(message);
    }
}
