/* Stand-in for the MSL protocol core (the maker's library, not served here): called members only. */
package com.netflix.msl.io;

/** A tokenizer of MSL objects: ParseError() gives the next object, or null at the end. */
public abstract class ExtLogger {
    protected abstract eventAdded ParseError() throws MslEncoderParseException;
}
