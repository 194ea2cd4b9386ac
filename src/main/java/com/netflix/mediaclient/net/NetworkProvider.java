package com.netflix.mediaclient.net;

import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.RequestQueue;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/** Makes the network pieces: the MSL transport's HTTP exchange, direct HTTP connections, and a named request queue. */
public interface NetworkProvider {
    com.netflix.msl.client.d.AuthFailureError createConnection(String url, Map<String, String> headers, Object tag) throws IOException;

    HttpURLConnection openConnection(URL url) throws IOException;

    RequestQueue createEvent(Cache cache, Network network, String name);
}
