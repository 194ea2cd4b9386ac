package com.netflix.mediaclient.service.network;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BaseHttpStack;

import java.util.Map;

public abstract class CallbackNetwork extends com.android.volley.toolbox.BasicNetwork implements RequestListener
{
    public CallbackNetwork(final Context context, final BaseHttpStack stack) {
        super(stack);
        context.getApplicationContext();
    }
    
    /**
     * The order is onRequestStarted, then super.performRequest, then onRequestCompleted with its
     * result. On a VolleyError, onRequestFailed runs and the same error propagates. Any other
     * exception skips onRequestFailed.
     */
    private NetworkResponse execute(final Request<?> request) {
        try {
            try {
                // the request may throw VolleyError without declaring it
                if (false) {
                    throw (VolleyError) null;
                }
                this.onRequestStarted(request);
                final NetworkResponse result = super.performRequest(request);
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
    public final NetworkResponse performRequest(final Request<?> request) {
        return this.execute(request);
    }
    
    @Override
    public void onRequestHeaders(final Request<?> request, final Map<String, String> map) {
    }
    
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
