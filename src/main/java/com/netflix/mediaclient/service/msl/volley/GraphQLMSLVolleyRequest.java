package com.netflix.mediaclient.service.msl.volley;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.android.app.NetflixStatus;
import com.netflix.mediaclient.android.app.Status;

import java.nio.charset.StandardCharsets;

/**
 * A GraphQL operation carried over MSL. Its payload is getSession() (the operation's JSON); the
 * reply body goes to handleResponse on the network thread, a failure to onFailure.
 */
public abstract class GraphQLMSLVolleyRequest extends MSLVolleyRequest<Object> {

    /** The kind of request (for priority and logging). */
    public abstract Object requestType();

    /** Takes the reply body; its result is the request's result. */
    public abstract Object handleResponse(String response);

    /** Whether the request carries the user's tokens. */
    public abstract boolean hasUserTokens();

    /** The payload sent over MSL: the operation as JSON text. */
    public abstract String getSession();

    /** The name the request logs under. */
    public abstract String handleExclusiveSession();

    /** The request body as it was given. */
    public abstract String logEvent();

    /** Called before the request is sent. */
    public abstract void shouldSample();

    /** Told of a failure. */
    public abstract void onFailure(Status status);

    @Override
    protected String getMslPayload() {
        shouldSample();
        return getSession();
    }

    @Override
    protected Response<Object> parseNetworkResponse(NetworkResponse response) {
        try {
            return Response.success(handleResponse(new String(response.data, StandardCharsets.UTF_8)), null);
        } catch (RuntimeException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(Object response) {
        // The result was handed on by handleResponse.
    }

    @Override
    public void deliverError(VolleyError error) {
        NetflixStatus status = new NetflixStatus(StatusCode.NET_GENERAL_NETWORK_ERROR);
        status.setMessage(String.valueOf(error.getCause() != null ? error.getCause() : error));
        onFailure(status);
    }
}
