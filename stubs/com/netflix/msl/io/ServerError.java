/* Stand-in for the MSL protocol core (the maker's library, not served here): called members only. */
package com.netflix.msl.io;

/** The encoder factory: ParseError() makes a new MSL object. */
public class ServerError {
    public eventAdded ParseError() {
        return new eventAdded();
    }
}
