/* Stand-in for the MSL protocol core (the maker's library, not served here): called members only. It carries the
 * request to the configured endpoint and the reply back, with no message framing and no crypto. */
package com.netflix.msl.client.transport;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

/** One HTTP exchange: the body is written to the output stream, the reply read from the input stream. */
public interface MslHttpRequest {
    OutputStream getOutputStream();

    InputStream getInputStream();

    Map<String, List<String>> getResponseHeaders();

    void disconnect();
}
