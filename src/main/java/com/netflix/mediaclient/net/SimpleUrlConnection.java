/*
 * Wraps one HttpURLConnection so a caller can write a request body, read the response lazily and
 * inspect headers. The constructor opens and configures the connection; the returned input stream
 * opens the response only on its first read. An HTTP status of 400 or more during that open is
 * turned into a ServerError wrapped as an IOException. The response stream is kept in a field
 * shared by the wrapper stream and buildErrorResponse.
 */
package com.netflix.mediaclient.net;

import com.android.volley.NetworkResponse;
import com.android.volley.ServerError;
import com.netflix.mediaclient.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class SimpleUrlConnection implements com.netflix.msl.client.d.AuthFailureError {
    private HttpURLConnection connection;
    private InputStream inputStream;
    private final Object tag;
    private final String url;

    public SimpleUrlConnection(String url, Map<String, String> headers, Object tag) throws IOException {
        this.url = url;
        this.tag = tag;
        this.connection = (HttpURLConnection) new URL(url).openConnection();
        // Chunked mode sends the body in 1024-byte chunks, so no Content-Length has to be known
        // before writing.
        this.connection.setChunkedStreamingMode(1024);
        // With output enabled, HttpURLConnection defaults the method to POST.
        this.connection.setDoOutput(true);
        // A null header map is allowed and simply adds no request properties.
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                this.connection.addRequestProperty(header.getKey(), header.getValue());
            }
        }
    }

    @Override
    public final void ParseError() {
        // Releases the underlying connection; reads after this fail.
        this.connection.disconnect();
    }

    @Override
    public final InputStream AuthFailureError() {
        // Each call returns a new wrapper, but all wrappers share the one response stream stored
        // in the outer field.
        return new InputStream() {
            private IOException pendingException;

            // Opens the response stream on first use; an HTTP error status becomes a ServerError
            private void ensureStreamOpen() throws IOException {
                // The open is tried only once: after a failure pendingException is kept, so every
                // later read rethrows the same exception without contacting the server again.
                if (SimpleUrlConnection.this.inputStream == null && this.pendingException == null) {
                    try {
                        SimpleUrlConnection.this.inputStream = SimpleUrlConnection.this.connection.getInputStream();
                        Log.i("nf_SimpleUrlConnectionr", "getInputStream::init: url=%s tag=%s responseCode=%d", SimpleUrlConnection.this.url, SimpleUrlConnection.this.tag, Integer.valueOf(SimpleUrlConnection.this.connection.getResponseCode()));
                    } catch (IOException e) {
                        Log.e("nf_SimpleUrlConnectionr", e, "getInputStream::init: failed, url=%s tag=%s responseCode=%d", SimpleUrlConnection.this.url, SimpleUrlConnection.this.tag, Integer.valueOf(SimpleUrlConnection.this.connection.getResponseCode()));
                        // Example: a 404 reply makes getInputStream throw, and this branch stores
                        // a ServerError instead of the raw exception; a failure with a status
                        // below 400 keeps the original IOException.
                        if (SimpleUrlConnection.this.connection.getResponseCode() >= 400) {
                            this.pendingException = new WrappedVolleyIOException(new ServerError(SimpleUrlConnection.buildErrorResponse(SimpleUrlConnection.this)));
                        } else {
                            this.pendingException = e;
                        }
                    }
                }
                if (this.pendingException != null) {
                    throw this.pendingException;
                }
            }

            @Override
            public final int read() throws IOException {
                ensureStreamOpen();
                return SimpleUrlConnection.this.inputStream.read();
            }

            @Override
            public final int read(byte[] target, int offset, int length) throws IOException {
                ensureStreamOpen();
                return SimpleUrlConnection.this.inputStream.read(target, offset, length);
            }
        };
    }

    @Override
    public final OutputStream NoConnectionError() throws IOException {
        // The request body must be written through this stream before the response is read,
        // because reading finishes the request.
        return this.connection.getOutputStream();
    }

    @Override
    public final Map<String, List<String>> JSONException() {
        return this.connection.getHeaderFields();
    }

    /**
     * Builds a NetworkResponse from the status code and, if a response stream is open, its full
     * body and headers. When called from ensureStreamOpen the stream is still null, so the result
     * carries only the status code, a null body and an empty header map.
     */
    static NetworkResponse buildErrorResponse(SimpleUrlConnection connection) throws IOException {
        int responseCode = connection.connection.getResponseCode();
        Map<String, String> treeMap = new TreeMap<>();
        byte[] body = null;
        if (connection.inputStream != null) {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] res = new byte[1024];
            while (true) {
                // Copies the stream in 1024-byte blocks until read returns -1.
                int read = connection.inputStream.read(res, 0, 1024);
                if (read != -1) {
                    outputStream.write(res, 0, read);
                } else {
                    outputStream.flush();
                    break;
                }
            }
            for (Map.Entry<String, List<String>> entry : connection.connection.getHeaderFields().entrySet()) {
                for (String value : entry.getValue()) {
                    // Headers are flattened to one value per name; for a repeated header the last
                    // value listed wins.
                    treeMap.put(entry.getKey(), value);
                }
            }
            body = outputStream.toByteArray();
        }
        return new NetworkResponse(responseCode, body, treeMap, false);
    }
}
