package com.netflix.mediaclient.net;

import com.android.volley.VolleyError;

import java.io.IOException;

/** An IOException that carries a Volley error (an HTTP error reply) through stream reads, as its cause. */
public class WrappedVolleyIOException extends IOException {
    public WrappedVolleyIOException(VolleyError volleyError) {
        super(volleyError);
    }
}
