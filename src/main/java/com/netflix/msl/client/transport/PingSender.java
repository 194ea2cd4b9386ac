/*
 * Sends a ping through the MSL client and blocks until the reply arrives. A
 * RevokePushConsentResponse is built from the configured endpoint path, "GET" and a fixed encoded
 * string, and its path, method, headers, query and payload are copied into a JSON request
 * description. The request is serialized as a two-element JSON array and posted as UTF-8 bytes to
 * the endpoint URL through the inherited sendRequest. RequestSender.awaitResponse then waits on
 * the response future.
 */
package com.netflix.msl.client.transport;

import com.netflix.android.org.json.JSONArray;
import com.netflix.android.org.json.JSONObject;
import com.netflix.mediaclient.service.msg.RevokePushConsentResponse;
import com.netflix.msl.client.MslClient;
import com.netflix.msl.client.MslResponse;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

public final class PingSender extends RequestSender {
    public PingSender(MslClient mslClient) {
        super(mslClient);
    }

    public final void sendPing(com.netflix.msl.i.AuthFailureError authData, String tag, com.netflix.msl.f.ParseError parameters) {
        // Both the path and the URL come from the same configured endpoint, so they always point
        // at the same place.
        RevokePushConsentResponse revokePushConsentResponse = new RevokePushConsentResponse(client.getConfig().getEndpoint().getPath(), "GET", null, "path%3D%5B%27ping%27%5D", null);
        String path = revokePushConsentResponse.path;
        String method = revokePushConsentResponse.method;
        Map<String, String> headers = revokePushConsentResponse.headers;
        Object query = revokePushConsentResponse.query;
        String payload = revokePushConsentResponse.payload;
        JSONObject firstEntry = new JSONObject();
        JSONObject requestJson = new JSONObject();
        requestJson.put("path", path);
        JSONObject headersJson = new JSONObject();
        // Null headers still produce an empty "headers" object.
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                headersJson.put(entry.getKey(), entry.getValue());
            }
        }
        // A missing query becomes an empty object, so the "query" key is always present.
        requestJson.put("query", query != null ? query : new JSONObject());
        requestJson.put("headers", headersJson);
        // The payload is added only when it is non-blank, nested as {"data": payload}; for
        // example, "  " trims to "" and is skipped.
        if (payload != null && !"".equals(payload.trim())) {
            JSONObject payloadJson = new JSONObject();
            requestJson.put("payload", payloadJson);
            payloadJson.put("data", payload);
        }
        // A null or blank method leaves out the "method" key entirely.
        if (method != null && !"".equals(method.trim())) {
            requestJson.put("method", method);
        }
        // The body is a JSON array: an empty object followed by the request description.
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(firstEntry);
        jsonArray.put(requestJson);
        String body = jsonArray.toString();
        // Blocks the calling thread until the future returned by sendRequest completes.
        MslResponse response = RequestSender.awaitResponse(sendRequest(client.getConfig().getEndpoint().getUrl().toExternalForm(), body.getBytes(StandardCharsets.UTF_8), authData, tag, parameters, Boolean.FALSE, "PING", Collections.emptyList()).responseFuture);
        new String(response.getBody(), StandardCharsets.UTF_8);
    }
}
