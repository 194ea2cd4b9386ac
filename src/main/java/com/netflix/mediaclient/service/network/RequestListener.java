package com.netflix.mediaclient.service.network;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;

import java.util.Map;

/** Told of each request a network runs: started, its headers, completed or failed. */
public interface RequestListener {
    void onRequestStarted(Request<?> request);

    void onRequestCompleted(Request<?> request, NetworkResponse response);

    void onRequestFailed(Request<?> request, VolleyError volleyError);

    void onRequestHeaders(Request<?> request, Map<String, String> map);
}
