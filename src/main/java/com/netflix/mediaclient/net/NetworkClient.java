package com.netflix.mediaclient.net;

import java.io.IOException;
import java.util.Map;

/** Opens an HTTP exchange for the MSL transport (a SimpleUrlConnection in DefaultNetworkProvider). */
public interface NetworkClient {
    com.netflix.msl.client.d.AuthFailureError execute(String url, Map<String, String> headers, Object body) throws IOException;
}
