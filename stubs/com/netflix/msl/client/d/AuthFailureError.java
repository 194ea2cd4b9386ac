/* Stand-in for the MSL protocol core (the maker's library, not served here): called members only. */
package com.netflix.msl.client.d;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

/** An HTTP connection of the MSL transport (SimpleUrlConnection). */
public interface AuthFailureError {
    void ParseError();

    InputStream AuthFailureError();

    OutputStream NoConnectionError() throws IOException;

    Map<String, List<String>> JSONException();
}
