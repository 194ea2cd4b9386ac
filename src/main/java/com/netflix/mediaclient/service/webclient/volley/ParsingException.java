package com.netflix.mediaclient.service.webclient.volley;

import com.android.volley.VolleyError;
import com.netflix.mediaclient.StatusCode;

/** A reply whose content could not be read; its message tells which status it maps to. */
public class ParsingException extends VolleyError {
    public ParsingException(String message) {
        super(message);
    }

    /** The parse-error status, whatever the message (null only for no message at all). */
    public static StatusCode statusCodeFor(String message) {
        return message == null ? null : StatusCode.RESPONSE_PARSE_ERROR;
    }
}
