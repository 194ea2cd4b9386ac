/* Stand-in for the MSL protocol core (the maker's library, not served here): called members only. */
package com.netflix.msl.client.b;

import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.Map;

/** The MSL endpoints the app provides (MslEndpoints). */
public interface Request {
    /** The MSL client path. */
    String AuthFailureError();

    /** The MSL URL. */
    URL JSONException();

    URL ParseError(String path);

    /** True while the device is connected. */
    boolean NoConnectionError();

    com.netflix.msl.client.d.AuthFailureError NetworkError(String url, Map<String, String> headers, Object body, List<Object> extras) throws IOException;

    /** The logging path. */
    String NetworkError();

    String JSONException(String path);
}
