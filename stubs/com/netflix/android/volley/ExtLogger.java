/* Shim: an obfuscated name of Volley's RetryPolicy (com.android.volley 1.2.1), with its letter members mapped onto
 * the real ones: AuthFailureError = retry, JSONException = getCurrentRetryCount, ParseError = getCurrentTimeout. */
package com.netflix.android.volley;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

public interface ExtLogger extends RetryPolicy {
    void AuthFailureError(VolleyError error) throws VolleyError;

    int JSONException();

    int ParseError();

    @Override
    default int getCurrentTimeout() {
        return ParseError();
    }

    @Override
    default int getCurrentRetryCount() {
        return JSONException();
    }

    @Override
    default void retry(VolleyError error) throws VolleyError {
        AuthFailureError(error);
    }
}
