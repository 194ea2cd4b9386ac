/* Stand-in for the MSL protocol core (the maker's library, not served here): called members only. */
package com.netflix.msl.b;

import java.io.OutputStream;

/** A message output stream: the payload is written to it and it is closed. */
public abstract class Request$ResourceLocationType extends OutputStream {
}
