/* Stand-in for the MSL protocol core (the maker's library, not served here): called members only. */
package com.netflix.msl.c;

import com.netflix.msl.MslEncodingException;
import com.netflix.msl.MslEntityAuthException;

/** An entity-authentication factory of a scheme. */
public abstract class JSONException {
    private final values scheme;

    protected JSONException(values scheme) {
        this.scheme = scheme;
    }

    public final values NoConnectionError() {
        return scheme;
    }

    public abstract NoConnectionError NetworkError(com.netflix.msl.i.AuthFailureError ctx, com.netflix.msl.io.eventAdded authdata) throws MslEncodingException;

    public abstract com.netflix.msl.a.values NoConnectionError(com.netflix.msl.i.AuthFailureError ctx, NoConnectionError authdata) throws MslEntityAuthException;
}
