/*
 * Volley retry policy that grows the request timeout on every retry call. It rethrows the error
 * once more than two retries have been counted. It also holds a static factory that builds the
 * e.AuthFailureError migration step for a client.
 */
package com.netflix.msl.client.e;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

public class NoConnectionError implements RetryPolicy {
    
    // backoff multiplier
    private final float NoConnectionError;
    // current timeout in milliseconds
    private int NetworkError;
    // maximum number of retries
    private final int AuthFailureError;
    // retries made so far
    private int ParseError;

    public NoConnectionError() {
        this(2500);
    }
    
    public NoConnectionError(int initialTimeout) {
        this.NetworkError = initialTimeout;
        this.AuthFailureError = 2;
        // A multiplier of 1.0 doubles the timeout on each retry: 2500 becomes 5000, then 10000,
        // then 20000.
        this.NoConnectionError = 1.0f;
    }

    public static ParseError NoConnectionError(com.netflix.msl.client.JSONException client) {
        client.VolleyError();
        client.VolleyError();
        // The two VolleyError() results above are discarded; only the new step is returned.
        return new AuthFailureError(client);
    }

    @Override
    public void retry(VolleyError volleyError) {
        boolean canRetry = true;
        this.ParseError++;
        // The growth is computed in float and truncated to int, and it happens even on the call
        // that then throws.
        this.NetworkError = (int) (((float) this.NetworkError) + (((float) this.NetworkError) * this.NoConnectionError));
        // The count is raised before the check. The first two calls return normally, and the third
        // makes the count 3, which is greater than 2, so it throws.
        if (this.ParseError > this.AuthFailureError) {
            canRetry = false;
        }
        if (!canRetry) {
            // sneakyThrow rethrows the original VolleyError itself; its RuntimeException return
            // type only lets this line be written as a throw.
            throw sneakyThrow(volleyError);
        }
    }

    @Override
    public int getCurrentRetryCount() {
        return this.ParseError;
    }

    @Override
    public int getCurrentTimeout() {
        return this.NetworkError;
    }

    @Override
    public String toString() {
        // Example output: "NoConnectionError: 12345, 1 / 2 [5000ms]", with hash code, retries,
        // maximum and timeout.
        return String.format(new StringBuilder().append(getClass().getSimpleName()).append(": %d, %d / %d [%dms]").toString(), new Object[]{Integer.valueOf(hashCode()), Integer.valueOf(this.ParseError), Integer.valueOf(this.AuthFailureError), Integer.valueOf(this.NetworkError)});
    }

    // throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
