/* Stand-in for the MSL protocol core (the maker's library, not served here): called members only. It carries the
 * request to the configured endpoint and the reply back, with no message framing and no crypto. */
package com.netflix.msl.client.transport;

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
}
