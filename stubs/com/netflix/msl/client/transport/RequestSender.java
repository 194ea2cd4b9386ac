/* Stand-in for the MSL protocol core (the maker's library, not served here): called members only. It carries the
 * request to the configured endpoint and the reply back, with no message framing and no crypto. */
package com.netflix.msl.client.transport;

import com.netflix.msl.client.MslResponse;
import java.net.MalformedURLException;
import java.util.Collections;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import com.netflix.mediaclient.service.webclient.model.leafs.game.CreateSSOTokenResponse;
import com.netflix.msl.client.MslClient;

import java.net.URL;
import java.util.List;
import java.util.Map;

/** Sends a request through the MSL client and reads its reply. */
public class RequestSender extends ResponseReader {
    public RequestSender(MslClient client) {
        super(client);
    }

    public MslClient.PendingRequest sendRequest(URL url, byte[] payload, Map<String, String> headers, Object tag, List<Object> annotations) {
        return client.send(url, payload, headers, tag, annotations);
    }

    public CreateSSOTokenResponse awaitResponse(MslClient.PendingRequest pending) {
        return readResponse(pending);
    }

    /** A sent request: the future of its reply. */
    public static final class SentRequest {
        public final Future<MslResponse> responseFuture;

        SentRequest(Future<MslResponse> responseFuture) {
            this.responseFuture = responseFuture;
        }
    }

    /** Sends the payload to the URL (the stand-in has no user auth or encryption to apply) and gives its reply. */
    public SentRequest sendRequest(String url, byte[] payload, com.netflix.msl.i.AuthFailureError authData, String tag, com.netflix.msl.f.ParseError userAuthData, Boolean encrypted, String name, List<Object> annotations) {
        try {
            CreateSSOTokenResponse reply = awaitResponse(sendRequest(new URL(url), payload, Collections.emptyMap(), tag, annotations));
            return new SentRequest(CompletableFuture.completedFuture(new MslResponse(reply.data)));
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Waits for the reply. */
    public static MslResponse awaitResponse(Future<MslResponse> future) {
        try {
            return future.get();
        } catch (InterruptedException | ExecutionException e) {
            throw new IllegalStateException(e);
        }
    }
}
