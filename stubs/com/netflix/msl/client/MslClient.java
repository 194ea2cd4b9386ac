/* Stand-in for the MSL protocol core (the maker's library, not served here): called members only. It carries the
 * request to the configured endpoint and the reply back, with no message framing and no crypto. */
package com.netflix.msl.client;

import com.netflix.msl.b.Request;
import com.netflix.msl.b.send;
import com.netflix.msl.client.http.HttpClientFactory;
import com.netflix.msl.client.transport.MslUrlHttpURLConnectionImpl;
import com.netflix.msl.io.Connector;

import java.io.OutputStream;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/** The MSL client: sends a payload to its endpoint and gives the pending reply. */
public class MslClient {
    private final Config config;
    private final HttpClientFactory httpClientFactory;

    public MslClient(Config config, HttpClientFactory httpClientFactory) {
        this.config = config;
        this.httpClientFactory = httpClientFactory;
    }

    public Config getConfig() {
        return config;
    }

    public HttpClientFactory getHttpClientFactory() {
        return httpClientFactory;
    }

    /** Sends the payload to the URL; the exchange runs on the calling thread. */
    public PendingRequest send(URL url, byte[] payload, Map<String, String> headers, Object tag, List<Object> annotations) {
        final MslUrlHttpURLConnectionImpl connection = new MslUrlHttpURLConnectionImpl(httpClientFactory, null, url, headers, tag, annotations);
        FutureTask<send.valueOf> channel = new FutureTask<>(() -> {
            Connector.Connection conn = connection.openConnection();
            try (OutputStream out = conn.getOutputStream()) {
                out.write(payload);
            }
            return new send.valueOf(new Request(conn.getInputStream()));
        });
        channel.run();
        return new PendingRequest(channel, connection);
    }

    /** A sent request: its channel and its connection. */
    public static final class PendingRequest {
        public final Future<send.valueOf> channel;
        public final MslUrlHttpURLConnectionImpl connection;

        public PendingRequest(Future<send.valueOf> channel, MslUrlHttpURLConnectionImpl connection) {
            this.channel = channel;
            this.connection = connection;
        }
    }

    /** The client's configuration: its endpoint. */
    public static final class Config {
        private final Endpoint endpoint;

        public Config(Endpoint endpoint) {
            this.endpoint = endpoint;
        }

        public Endpoint getEndpoint() {
            return endpoint;
        }
    }

    /** The MSL endpoint: its URL and path. */
    public static final class Endpoint {
        private final URL url;

        public Endpoint(URL url) {
            this.url = url;
        }

        public URL getUrl() {
            return url;
        }

        public String getPath() {
            return url.getPath();
        }
    }
}
