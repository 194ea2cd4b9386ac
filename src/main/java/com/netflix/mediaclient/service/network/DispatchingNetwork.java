/*
 * Fans out request lifecycle callbacks to registered listeners. CallbackNetwork.performRequest
 * calls onRequestStarted, then onRequestCompleted or onRequestFailed, around each request. Each
 * override here walks a single static listener list shared by every instance and forwards the
 * call, in list order, to each listener whose accepts returns true.
 */
package com.netflix.mediaclient.service.network;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BaseHttpStack;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DispatchingNetwork extends CallbackNetwork {
    /**
     * A copy-on-write list lets each dispatch iterate over a snapshot. Adding or removing a
     * listener during a callback does not disturb the loop in progress.
     */
    private static final List<Listener> LISTENERS = new CopyOnWriteArrayList();
    
    public DispatchingNetwork(final Context context, final BaseHttpStack stack) {
        super(context, stack);
    }
    
    @Override
    public final void onRequestStarted(final Request<?> request) {
        final Iterator<Listener> iterator = DispatchingNetwork.LISTENERS.iterator();
        while (iterator.hasNext()) {
            final Listener listener = iterator.next();
            if (listener.accepts(request)) {
                listener.delegate.onRequestStarted(request);
            }
        }
    }
    
    @Override
    public final void onRequestCompleted(final Request<?> request, final NetworkResponse response) {
        final Iterator<Listener> iterator = DispatchingNetwork.LISTENERS.iterator();
        while (iterator.hasNext()) {
            final Listener listener = iterator.next();
            if (listener.accepts(request)) {
                listener.delegate.onRequestCompleted(request, response);
            }
        }
    }
    
    @Override
    public final void onRequestFailed(final Request<?> request, final VolleyError volleyError) {
        final Iterator<Listener> iterator = DispatchingNetwork.LISTENERS.iterator();
        while (iterator.hasNext()) {
            final Listener listener = iterator.next();
            if (listener.accepts(request)) {
                listener.delegate.onRequestFailed(request, volleyError);
            }
        }
    }
    
    @Override
    public final void onRequestHeaders(final Request<?> request, final Map<String, String> map) {
        final Iterator<Listener> iterator = DispatchingNetwork.LISTENERS.iterator();
        while (iterator.hasNext()) {
            final Listener listener = iterator.next();
            if (listener.accepts(request)) {
                listener.delegate.onRequestHeaders(request, map);
            }
        }
    }
    
    // Forwards callbacks to its delegate for requests of the accepted types, or for all requests if none are set.
    static class Listener
    {
        /**
         * Receives the callbacks forwarded by the outer class, which reads this field directly.
         */
        private RequestListener delegate;
        private List<Class> acceptedTypes;
        
        public boolean accepts(final Request<?> request) {
            // A null or empty list accepts every request. Otherwise Class.isInstance lets
            // subclasses of a listed type match, and the first match returns true.
            if (this.acceptedTypes != null && !this.acceptedTypes.isEmpty()) {
                final Iterator<Class> iterator = this.acceptedTypes.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().isInstance(request)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }
    }
}
