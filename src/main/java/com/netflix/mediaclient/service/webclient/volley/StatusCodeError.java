/*
 * A Volley error that carries an app StatusCode, so failure handlers can branch on the code,
 * optionally with a message or an underlying cause passed to VolleyError.
 */
package com.netflix.mediaclient.service.webclient.volley;

import com.android.volley.VolleyError;
import com.netflix.mediaclient.StatusCode;

public class StatusCodeError extends VolleyError
{

    private final StatusCode statusCode;

    public StatusCodeError(StatusCode statuscode)
    {
        statusCode = statuscode;
    }

    public final StatusCode getStatusCode()
    {
        return statusCode;
    }

    public StatusCodeError(StatusCode statuscode, String s)
    {
        super(s);
        statusCode = statuscode;
    }

    public StatusCodeError(StatusCode statuscode, Throwable throwable)
    {
        super(throwable);
        statusCode = statuscode;
    }
}
