package com.netflix.mediaclient.service.msl.volley;

import com.android.volley.Request;
import com.netflix.mediaclient.service.webclient.model.leafs.game.CreateSSOTokenResponse;
import com.netflix.mediaclient.servicemgr.NetflixDataRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * A Volley request carried over MSL: MSLHttpStack hands it to executeMslRequest instead of opening
 * an HTTP connection itself. The MSL agent prepares it (prepareRequest) with the sender that
 * carries it before it is queued.
 */
public abstract class MSLVolleyRequest<T> extends Request<T> implements NetflixDataRequest {
    private final Map<String, String> headers = new HashMap<>();
    private volatile MslSender mslSender;

    /** Carries an MSL request's payload and headers and gives back the reply. */
    public interface MslSender {
        CreateSSOTokenResponse send(String payload, Map<String, String> headers);
    }

    protected MSLVolleyRequest() {
        super(Method.POST, "", null);
        setShouldCache(false);
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setMslSender(MslSender mslSender) {
        this.mslSender = mslSender;
    }

    /** The MSL payload of this request. */
    protected abstract String getMslPayload();

    /** Sends this request over MSL, with its own headers and the stack's. */
    public CreateSSOTokenResponse executeMslRequest(Map<String, String> additionalHeaders) {
        MslSender sender = mslSender;
        if (sender == null) {
            throw new IllegalStateException("MSL request was not prepared by the MSL agent");
        }
        Map<String, String> all = new HashMap<>(headers);
        if (additionalHeaders != null) {
            all.putAll(additionalHeaders);
        }
        return sender.send(getMslPayload(), all);
    }
}
