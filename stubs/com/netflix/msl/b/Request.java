/* Stand-in for the MSL protocol core (the maker's library, not served here): called members only. It carries the
 * request to the configured endpoint and the reply back, with no message framing and no crypto. */
package com.netflix.msl.b;

import java.io.FilterInputStream;
import java.io.InputStream;

/**
 * A message input stream: the reply's payload bytes. The stand-in has no error headers, so
 * ParseError() is null; valueOf() is the key of the underlying stream (its hash code), under which
 * the transport keeps the reply's headers.
 */
public class Request extends FilterInputStream {
    public Request(InputStream in) {
        super(in);
    }

    /** The error header, if the reply is an MSL error message. */
    public NetworkError ParseError() {
        return null;
    }

    public int valueOf() {
        return in.hashCode();
    }
}
