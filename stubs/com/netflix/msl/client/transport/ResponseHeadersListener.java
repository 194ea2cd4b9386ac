/* Stand-in for the MSL protocol core (the maker's library, not served here): called members only. It carries the
 * request to the configured endpoint and the reply back, with no message framing and no crypto. */
package com.netflix.msl.client.transport;

import java.util.List;
import java.util.Map;

/** Told of a reply's headers. */
public interface ResponseHeadersListener {
    void onResponseHeaders(Map<String, List<String>> headers);
}
