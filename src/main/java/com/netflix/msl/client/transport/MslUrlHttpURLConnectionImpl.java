/*
 * Opens HTTP requests for a single fixed URL through a client taken from the factory, reusing the
 * same headers, tag and annotations for every request. Each openConnection call opens one request
 * and adds it to a shared list, so disconnect reaches every request opened so far. The returned
 * connection wraps the request's input stream in a buffer the first time it is asked for, and
 * files the request under that stream's hash code. getResponseHeaders later takes that hash code
 * to find the request, so headers are only found once getInputStream has run on that connection.
 * Each collection is guarded by locking on itself.
 */
package com.netflix.msl.client.transport;

import com.netflix.msl.client.http.HttpClientFactory;
import com.netflix.msl.io.Connector;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MslUrlHttpURLConnectionImpl implements Connector {
    /**
     * Requests in the order they were opened; entries are only added, never removed.
     */
    private final List<MslHttpRequest> responses = new ArrayList();
    /**
     * Keyed by the buffered stream's hashCode; if two streams share a hash code, the later put
     * replaces the earlier request.
     */
    private final Map<Integer, MslHttpRequest> responsesByHash = new HashMap();
    private final ResponseHeadersListener listener;
    private final HttpClientFactory factory;
    private final URL url;
    /**
     * May be null when the shorter constructors are used; it is passed to openRequest unchanged.
     */
    private final Map<String, String> headers;
    private final Object tag;
    private final List<Object> annotations;

    public MslUrlHttpURLConnectionImpl(HttpClientFactory httpClientFactory, ResponseHeadersListener responseHeadersListener, URL url, List<Object> list) {
        // Delegates with null headers.
        this(httpClientFactory, responseHeadersListener, url, null, list);
    }

    public MslUrlHttpURLConnectionImpl(HttpClientFactory httpClientFactory, ResponseHeadersListener responseHeadersListener, URL url, Map<String, String> map, List<Object> list) {
        // Delegates with a null tag.
        this(httpClientFactory, responseHeadersListener, url, map, null, list);
    }

    public MslUrlHttpURLConnectionImpl(HttpClientFactory httpClientFactory, ResponseHeadersListener responseHeadersListener, URL url, Map<String, String> map, Object obj, List<Object> list) {
        // Only the URL is checked here; a null factory fails only later, inside openConnection.
        if (url == null) {
            throw new IllegalArgumentException("URL is null!");
        }
        this.factory = httpClientFactory;
        this.url = url;
        this.headers = map;
        this.tag = obj;
        this.annotations = list;
        this.listener = responseHeadersListener;
    }

    @Override
    public final void setTimeout(int i) {
    }

    public final void disconnect() {
        synchronized (this.responses) {
            // Requests stay in the list after this loop, so a second call disconnects them again.
            for (MslHttpRequest request : this.responses) {
                request.disconnect();
            }
        }
    }

    @Override
    public final Connector.Connection openConnection() throws IOException {
        // The request is opened outside the lock; only adding it to the list is serialized.
        final MslHttpRequest request = this.factory.getClient().openRequest(this.url.toString(), this.headers, this.tag, this.annotations);
        synchronized (this.responses) {
            this.responses.add(request);
        }
        return new Connector.Connection() {
            InputStream inputStream = null;

            @Override
            public final InputStream getInputStream() {
                // The first call creates and registers the wrapper, and later calls return that
                // same object, so its hash-code key stays valid.
                if (this.inputStream == null) {
                    this.inputStream = new BufferedInputStream(request.getInputStream());
                    // Remember which request produced this stream so its headers can be looked up later.
                    synchronized (MslUrlHttpURLConnectionImpl.this.responsesByHash) {
                        MslUrlHttpURLConnectionImpl.this.responsesByHash.put(Integer.valueOf(this.inputStream.hashCode()), request);
                    }
                }
                return this.inputStream;
            }

            @Override
            public final OutputStream getOutputStream() throws IOException {
                // The output stream is neither buffered nor cached; each call goes straight to the
                // request.
                return request.getOutputStream();
            }
        };
    }

    /**
     * The argument must be the hashCode of a stream returned by getInputStream; an unknown key
     * yields a fresh empty map, and the listener is not called.
     */
    public final Map<String, List<String>> getResponseHeaders(int i) {
        MslHttpRequest request;
        synchronized (this.responsesByHash) {
            request = this.responsesByHash.get(Integer.valueOf(i));
        }
        if (request == null) {
            return new HashMap();
        }
        Map<String, List<String>> responseHeaders = request.getResponseHeaders();
        ResponseHeadersListener responseHeadersListener = this.listener;
        // The listener is optional; when set, it receives the same map that is returned.
        if (responseHeadersListener != null) {
            responseHeadersListener.onResponseHeaders(responseHeaders);
        }
        logHeaders(responseHeaders);
        return responseHeaders;
    }

    private static void logHeaders(Map<String, List<String>> map) {
        if (map == null) {
            return;
        }
        map.size();
        for (Map.Entry<String, List<String>> entry : map.entrySet()) {
            entry.getKey();
            List<String> value = entry.getValue();
            for (int i = 0; i < value.size(); i++) {
                value.get(i);
            }
        }
    }

    @Override
    public final String toString() {
        return "MslUrlHttpURLConnectionImpl{mUrl=" + this.url + ", mTag=" + this.tag + ", mAnnotations=" + this.annotations + '}';
    }
}
