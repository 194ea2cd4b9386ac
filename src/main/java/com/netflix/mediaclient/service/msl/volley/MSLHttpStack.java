package com.netflix.mediaclient.service.msl.volley;

import android.content.Context;

import com.netflix.android.volley.Request;
import com.netflix.android.volley.c.valueOf;
import com.netflix.mediaclient.net.ConnectionOpener;
import com.netflix.mediaclient.service.webclient.model.leafs.game.CreateSSOTokenResponse;
import com.netflix.mediaclient.util.TextJoiner;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLSocketFactory;

import org.apache.http.Header;
import org.apache.http.HeaderElement;
import org.apache.http.HttpResponse;
import org.apache.http.ProtocolVersion;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

public final class MSLHttpStack extends valueOf {
    private final ConnectionOpener connectionOpener;

    private MSLHttpStack(Context context, ConnectionOpener connectionOpener, valueOf.NoConnectionError noConnectionError, int i) {
        this(context, connectionOpener, noConnectionError, null);
    }

    private MSLHttpStack(Context context, ConnectionOpener connectionOpener, valueOf.NoConnectionError noConnectionError, SSLSocketFactory sSLSocketFactory) {
        super(noConnectionError, sSLSocketFactory);
        this.connectionOpener = connectionOpener;
        // The null check runs only after the superclass is built and the opener is stored, so a
        // null context still throws IllegalStateException.
        if (context == null) {
            throw new IllegalStateException("If context is null!");
        }
    }

    @Override
    public final HttpURLConnection NoConnectionError(URL url) throws IOException {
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

    @Override
    public final HttpURLConnection JSONException(URL url, Request<?> request) throws IOException {
        HttpURLConnection openConnection = super.JSONException(url, request);
        // The request receives the connection only after the superclass has set it up, so anything
        // it applies goes on top of that setup.
        request.ParseError(openConnection);
        return openConnection;
    }

    /**
     * MSL requests produce their body and headers themselves; they are wrapped
     * into a plain 200 response instead of going through the regular stack.
     */
    @Override
    public final HttpResponse NetworkError(Request<?> request, Map<String, String> map) {
        if (!(request instanceof MSLVolleyRequest)) {
            return super.NetworkError(request, map);
        }
        CreateSSOTokenResponse mslResponse = ((MSLVolleyRequest) request).executeMslRequest(map);
        // The status is always 200 OK, whatever the MSL exchange produced.
        BasicHttpResponse basicHttpResponse = new BasicHttpResponse(new BasicStatusLine(new ProtocolVersion("HTTP", 1, 1), 200, "OK"));
        ByteArrayEntity byteArrayEntity = new ByteArrayEntity(mslResponse.body);
        // "identity" marks the body bytes as not encoded.
        byteArrayEntity.setContentEncoding("identity");
        byteArrayEntity.setContentType("text/plain");
        basicHttpResponse.setEntity(byteArrayEntity);
        basicHttpResponse.setHeaders(toHeaders(mslResponse.headers));
        return basicHttpResponse;
    }

    private static Header[] toHeaders(Map<String, List<String>> map) {
        // The array holds one header per map key, and an empty map gives an empty array.
        Header[] headerArr = new Header[map.size()];
        int i = 0;
        for (final Map.Entry<String, List<String>> entry : map.entrySet()) {
            headerArr[i] = new Header() {
                @Override
                public final String getName() {
                    // String concatenation turns a null key into the text "null".
                    return "" + ((String) entry.getKey());
                }

                @Override
                public final String getValue() {
                    // All values for the key are joined into one header value.
                    return TextJoiner.join((List) entry.getValue());
                }

                @Override
                public final HeaderElement[] getElements() {
                    // No parsed elements are offered; callers see an empty array.
                    return new HeaderElement[0];
                }
            };
            i++;
        }
        return headerArr;
    }
}
