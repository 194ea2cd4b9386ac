package com.netflix.mediaclient.net;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/** Opens the HTTP connections of the direct (non-MSL) requests. */
public interface ConnectionOpener {
    HttpURLConnection open(URL url) throws IOException;
}
