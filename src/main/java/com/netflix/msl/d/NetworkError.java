/*
 * Abstract base that keeps a scheme object, exposed through JSONException(). Subclasses decode
 * data into request and response objects. The two accessors return a pair held in the nested
 * AuthFailureError.
 */
package com.netflix.msl.d;

import com.netflix.msl.MslEncodingException;
import com.netflix.msl.a.values;
import com.netflix.msl.io.eventAdded;

public abstract class NetworkError {
    private final ParseError NetworkError;
    
    /**
     * Plain holder whose two public fields are set by callers; nothing here checks them for null.
     */
    public static class AuthFailureError {
        public JSONException ParseError;
        public values AuthFailureError;
    }

    public abstract values ParseError(com.netflix.msl.i.AuthFailureError context, NoConnectionError request, com.netflix.msl.client.e.JSONException response);

    protected abstract NoConnectionError JSONException(eventAdded data) throws MslEncodingException;

    protected abstract com.netflix.msl.client.e.JSONException NetworkError(com.netflix.msl.i.AuthFailureError context, com.netflix.msl.g.NetworkError token, eventAdded data) throws MslEncodingException;

    public abstract AuthFailureError AuthFailureError();

    public abstract AuthFailureError ParseError();

    
    public NetworkError(ParseError scheme) {
        this.NetworkError = scheme;
    }

    public final ParseError JSONException() {
        return this.NetworkError;
    }

    /**
     * The context and id are ignored; the result depends only on the data passed to the subclass
     * decoder.
     */
    protected final NoConnectionError NetworkError(com.netflix.msl.i.AuthFailureError context, eventAdded data, String id) throws MslEncodingException {
        return JSONException(data);
    }
}
