/*
 * Handles identity-based authentication data of one fixed type. It decodes an encoded object into
 * an eventAdded. To authenticate, it checks the data's type, passes the identity to a store
 * supplied at construction, and returns a new valueOf result.
 */
package com.netflix.msl.c;

import com.netflix.msl.MslEncodingException;
import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.MslInternalException;

/**
 * Authentication data handler for identity-based authentication data.
 */
public final class send extends JSONException {
    /**
     * Create a new authentication data handler.
     *
     * @param store the store consulted with each identity.
     */
    public send(com.netflix.msl.i.JSONException store) {
        super(values.ParseError);
        this.AuthFailureError = store;
    }

    @Override
    public final NoConnectionError NetworkError(com.netflix.msl.i.AuthFailureError ctx, com.netflix.msl.io.eventAdded authdata) throws MslEncodingException {
        // Parsing is left to eventAdded's constructor, which throws MslEncodingException when a
        // required field is missing.
        return new eventAdded(authdata);
    }

    @Override
    public final com.netflix.msl.a.values NoConnectionError(com.netflix.msl.i.AuthFailureError ctx, NoConnectionError authdata) throws MslEntityAuthException {
        // Only eventAdded instances are accepted; any other subclass fails with an internal
        // exception.
        if (!(authdata instanceof eventAdded)) {
            throw new MslInternalException("Incorrect authentication data type " + authdata.getClass().getName() + ".");
        }
        final eventAdded authentication = (eventAdded)authdata;
        final String identity = authentication.JSONException();
        // The store also receives this handler's NoConnectionError() value; if the store throws,
        // the exception propagates and no result is returned.
        AuthFailureError.ParseError(identity, NoConnectionError());
        return new com.netflix.msl.a.valueOf();
    }

    /** Store consulted with each identity. */
    private com.netflix.msl.i.JSONException AuthFailureError;
}
