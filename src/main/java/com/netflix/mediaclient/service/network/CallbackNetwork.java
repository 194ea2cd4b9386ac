package com.netflix.mediaclient.service.network;

import android.content.Context;

import com.netflix.android.volley.Request;
import com.netflix.android.volley.VolleyError;
import com.netflix.android.volley.c.NoConnectionError;
import com.netflix.msl.client.j.AuthFailureError;

import java.util.Map;

public abstract class CallbackNetwork extends com.netflix.android.volley.c.ParseError implements RequestListener
{
    public CallbackNetwork(final Context context, final NoConnectionError stack) {
        super(stack);
        context.getApplicationContext();
    }
    
    /**
     * The order is onRequestStarted, then super.JSONException, then onRequestCompleted with its
     * result. On a VolleyError, onRequestFailed runs and the same error propagates. Any other
     * exception skips onRequestFailed.
     */
    private AuthFailureError execute(final Request<?> request) {
        try {
            try {
                // the request may throw VolleyError without declaring it
                if (false) {
                    throw (VolleyError) null;
                }
                this.onRequestStarted(request);
                final AuthFailureError result = super.JSONException(request);
                this.onRequestCompleted(request, result);
                return result;
            }
            catch (VolleyError volleyError) {
                this.onRequestFailed(request, volleyError);
                throw volleyError;
            }
        }
        catch (Throwable thrown) {
            // Rethrows the original exception unchanged, checked or not, without wrapping it.
            // Callers see the exact type that was thrown.
            throw sneakyThrow(thrown);
        }
    }
    
    @Override
    public final AuthFailureError JSONException(final Request<?> request) {
        return this.execute(request);
    }
    
    @Override
    public void onRequestHeaders(final Request<?> request, final Map<String, String> map) {
    }
    
    @Override
    public final void JSONException(final Request request, final Map<String, String> map) {
        // Routes the header callback to the overridable onRequestHeaders hook. The default does
        // nothing, so only subclasses that override it observe headers.
        this.onRequestHeaders(request, map);
    }
    
    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
