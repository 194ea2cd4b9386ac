/* Stand-in for the MSL protocol core (the maker's library, not served here): called members only. */
package com.netflix.msl.client.b;

import android.content.Context;

/** The device as the MSL client sees it (MslContext). */
public interface ParseError {
    /** The ESN prefix. */
    String JSONException();

    /** The device key. */
    byte[] Request();

    Context NetworkError();

    /** The model id. */
    String ParseError();

    com.netflix.msl.e.NoConnectionError values();

    /** The ESN before the current one. */
    String Request$ResourceLocationType();

    void JSONException(String message);

    void ParseError(String message);

    /** The ESN. */
    String AuthFailureError();

    /** True when the device is authorized. */
    boolean ServerError();

    JSONException NoConnectionError();
}
