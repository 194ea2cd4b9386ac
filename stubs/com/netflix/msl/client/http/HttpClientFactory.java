/* Stand-in for the MSL protocol core (the maker's library, not served here): called members only. It carries the
 * request to the configured endpoint and the reply back, with no message framing and no crypto. */
package com.netflix.msl.client.http;

import com.netflix.msl.client.transport.MslHttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * Gives the HTTP client the MSL transport uses: each request is a POST of the written body to the
 * URL, sent when its reply is first read. HTTP errors (status >= 400) and I/O failures surface as
 * UncheckedIOException.
 */
public class HttpClientFactory {
    private static final int TIMEOUT_MS = 10000;

    /** The client. */
    public interface HttpClient {
        MslHttpRequest openRequest(String url, Map<String, String> headers, Object tag, List<Object> annotations) throws IOException;
    }

    public HttpClient getClient() {
        return (url, headers, tag, annotations) -> new UrlConnectionRequest(url, headers);
    }

    private static final class UrlConnectionRequest implements MslHttpRequest {
        private final HttpURLConnection connection;
        private final ByteArrayOutputStream body = new ByteArrayOutputStream();
        private InputStream input;

        UrlConnectionRequest(String url, Map<String, String> headers) throws IOException {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
        }

        @Override
        public OutputStream getOutputStream() {
            return body;
        }

        @Override
        public synchronized InputStream getInputStream() {
            if (input == null) {
                try {
                    connection.setFixedLengthStreamingMode(body.size());
                    try (OutputStream out = connection.getOutputStream()) {
                        body.writeTo(out);
                    }
                    int code = connection.getResponseCode();
                    if (code >= 400) {
                        throw new IOException("HTTP " + code + " from " + connection.getURL());
                    }
                    input = connection.getInputStream();
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
            return input;
        }

        @Override
        public Map<String, List<String>> getResponseHeaders() {
            return connection.getHeaderFields();
        }

        @Override
        public void disconnect() {
            connection.disconnect();
        }
    }
}
