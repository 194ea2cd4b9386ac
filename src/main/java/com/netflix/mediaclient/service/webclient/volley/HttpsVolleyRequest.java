package com.netflix.mediaclient.service.webclient.volley;

import com.android.volley.Request;
import com.android.volley.Response;
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent;
import com.netflix.mediaclient.service.logging.LoggingAgent;
import com.netflix.mediaclient.service.webclient.EndpointRegistry;
import com.netflix.mediaclient.servicemgr.NetflixDataRequest;

/**
 * A direct (non-MSL) HTTPS request on the network agent's queue; the agent gives it the device-auth and logging
 * agents and the endpoint registry before it is queued.
 */
public abstract class HttpsVolleyRequest extends Request<Object> implements NetflixDataRequest {
    protected DeviceAuthAgent deviceAuthAgent;
    protected LoggingAgent loggingAgent;
    protected EndpointRegistry apiEndpointRegistry;

    protected HttpsVolleyRequest(int method, String url, Response.ErrorListener listener) {
        super(method, url, listener);
    }

    public void setDeviceAuthAgent(DeviceAuthAgent deviceAuthAgent) {
        this.deviceAuthAgent = deviceAuthAgent;
    }

    public void setLoggingAgent(LoggingAgent loggingAgent) {
        this.loggingAgent = loggingAgent;
    }

    public void setApiEndpointRegistry(EndpointRegistry apiEndpointRegistry) {
        this.apiEndpointRegistry = apiEndpointRegistry;
    }
}
