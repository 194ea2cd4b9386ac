/* Stand-in for the MSL protocol core (the maker's library, not served here): called members only. */
package com.netflix.msl.io;

import com.netflix.msl.MslException;

/** An MSL encoding error. */
public class MslEncoderException extends MslException {
    public MslEncoderException(String message) {
        super(message);
    }
}
