/*
 * Factory for the network objects used elsewhere: wrapped URL connections, raw HttpURLConnections
 * and event senders. Each call builds a new object; only the context is kept.
 */
package com.netflix.mediaclient.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.volley.Cache;
import com.android.volley.ExecutorDelivery;
import com.android.volley.Network;
import com.netflix.android.volley.canSendEvent;
import com.netflix.games.EventSenderFactory;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public final class DefaultNetworkProvider implements NetworkProvider {
    private final Context context;

    public DefaultNetworkProvider(Context context) {
        this.context = context;
    }

    @Override
    public final com.netflix.msl.client.d.AuthFailureError createConnection(String url, Map<String, String> headers, Object tag) throws IOException {
        // The connection is opened and configured here, but no bytes are sent until its output or
        // input stream is used.
        return new SimpleUrlConnection(url, headers, tag);
    }

    @Override
    public final HttpURLConnection openConnection(URL url) throws IOException {
        // The cast fails with ClassCastException for URLs whose scheme does not produce an
        // HttpURLConnection.
        return (HttpURLConnection) url.openConnection();
    }

    @Override
    public final canSendEvent createEvent(Cache errorListener, Network jsonObjectListener, String eventName) {
        EventSenderFactory eParser = new EventSenderFactory();
        // The ExecutorDelivery is built on a Handler bound to the main looper, so results from the
        // event sender are posted to the main thread.
        return new canSendEvent(errorListener, jsonObjectListener, 4, new ExecutorDelivery(new Handler(Looper.getMainLooper())), eventName, eParser);
    }
}
