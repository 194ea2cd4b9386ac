/*
 * Holds a single identity string as authentication data of one fixed type. It returns the identity
 * from the accessor, writes it under the key "identity" when encoding, and combines it with the
 * superclass state for equality and hashing.
 */
package com.netflix.msl.c;

/**
 * Authentication data consisting of an identity only.
 */
final public class TimeoutError extends NoConnectionError
{
    public TimeoutError(String identity)
    {
        super(values.ParseError);
        this.JSONException = identity;
    }

    @Override
    public final String JSONException()
    {
        return JSONException;
    }

    @Override
    public final com.netflix.msl.io.eventAdded NoConnectionError(com.netflix.msl.io.ServerError serverError, com.netflix.msl.io.EventSender mslEncoder)
    {
        // The encoder's ParseError() supplies the empty object that receives the one identity
        // entry; mslEncoder is not used here.
        com.netflix.msl.io.eventAdded data = serverError.ParseError();
        data.NetworkError("identity", JSONException);
        return data;
    }

    @Override
    public final boolean equals(Object o)
    {
        if (o == this)
            return true;
        if (!(o instanceof TimeoutError))
            return false;
        TimeoutError that = (TimeoutError)o;
        // Equality needs both the superclass state and the identity to match.
        return (super.equals(o) &&
                this.JSONException.equals(that.JSONException));
    }

    @Override
    public final int hashCode()
    {
        return super.hashCode() ^
               this.JSONException.hashCode();
    }

    private final String JSONException;
}
