package com.netflix.mediaclient.service.msl.volley;

import android.content.Context;

import com.android.volley.Header;
import com.android.volley.Request;
import com.android.volley.toolbox.HttpResponse;
import com.android.volley.toolbox.HurlStack;
import com.netflix.mediaclient.net.ConnectionOpener;
import com.netflix.mediaclient.service.webclient.model.leafs.game.CreateSSOTokenResponse;
import com.netflix.mediaclient.util.TextJoiner;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLSocketFactory;


public final class MSLHttpStack extends HurlStack {
    private final ConnectionOpener connectionOpener;

    private MSLHttpStack(Context context, ConnectionOpener connectionOpener, HurlStack.UrlRewriter noConnectionError, int i) {
        this(context, connectionOpener, noConnectionError, null);
    }

    private MSLHttpStack(Context context, ConnectionOpener connectionOpener, HurlStack.UrlRewriter noConnectionError, SSLSocketFactory sSLSocketFactory) {
        super(noConnectionError, sSLSocketFactory);
        this.connectionOpener = connectionOpener;
        // The null check runs only after the superclass is built and the opener is stored, so a
        // null context still throws IllegalStateException.
        if (context == null) {
            throw new IllegalStateException("If context is null!");
        }
    }

    @Override
    public final HttpURLConnection createConnection(URL url) throws IOException {
        // Every connection this stack opens comes from connectionOpener.
        return this.connectionOpener.open(url);
    }

    /**
     * The int argument is not passed on. This delegates through the int overload to the main
     * constructor with no NoConnectionError and a null SSLSocketFactory.
     */
    public MSLHttpStack(Context context, ConnectionOpener connectionOpener, int i) {
        this(context, connectionOpener, null, 10000);
    }


    /**
     * MSL requests produce their body and headers themselves; they are wrapped
     * into a plain 200 response instead of going through the regular stack.
     */
    @Override
    public final HttpResponse executeRequest(Request<?> request, Map<String, String> map) throws IOException, com.android.volley.AuthFailureError {
        if (!(request instanceof MSLVolleyRequest)) {
            return super.executeRequest(request, map);
        }
        CreateSSOTokenResponse mslResponse = ((MSLVolleyRequest) request).executeMslRequest(map);
        // The status is always 200 OK, whatever the MSL exchange produced.
        List<Header> headers = toHeaders(mslResponse.headers);
        // "identity" marks the body bytes as not encoded.
        headers.add(new Header("Content-Encoding", "identity"));
        headers.add(new Header("Content-Type", "text/plain"));
        return new HttpResponse(200, headers, mslResponse.data);
    }

    private static List<Header> toHeaders(Map<String, List<String>> map) {
        // One header per map key, and an empty map gives an empty list.
        List<Header> headerArr = new ArrayList<>();
        for (final Map.Entry<String, List<String>> entry : map.entrySet()) {
            // String concatenation turns a null key into the text "null"; all values for the key
            // are joined into one header value.
            headerArr.add(new Header("" + ((String) entry.getKey()), TextJoiner.join((List) entry.getValue())));
        }
        return headerArr;
    }
}
