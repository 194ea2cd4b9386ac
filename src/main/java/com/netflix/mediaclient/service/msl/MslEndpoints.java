/*
 * Gives the MSL client its fixed paths, URLs, connectivity check and HTTP transport. URLs and
 * paths are resolved through the service manager's endpoints, and requests are sent through its
 * network client.
 */
package com.netflix.mediaclient.service.msl;

import com.netflix.mediaclient.net.NetworkClient;
import com.netflix.mediaclient.service.core.ServiceManager;
import com.netflix.mediaclient.util.ConnectivityUtils;
import com.netflix.msl.client.b.Request;

import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.Map;

final class MslEndpoints implements Request {

   private final ServiceManager manager;


   MslEndpoints(ServiceManager manager) {
      this.manager = manager;
   }

   @Override
   public final String AuthFailureError() {
      // Relative API path; JSONException() builds the full API URL by prefixing the same path with
      // /msl.
      return "/android/7.64/api";
   }

   @Override
   public final URL JSONException() {
      return this.manager.getEndpoints().getApiUrl("/msl/android/7.64/api");
   }

   @Override
   public final URL ParseError(String path) {
      return this.manager.getEndpoints().getUrl(path);
   }

   @Override
   public final boolean NoConnectionError() {
      // Connectivity is checked against the manager's agent context on each call, not cached.
      return ConnectivityUtils.isConnected(this.manager.getAgentContext().getContext());
   }

   @Override
   public final com.netflix.msl.client.d.AuthFailureError NetworkError(String url, Map<String, String> headers, Object body, List<Object> extras) throws IOException {
      NetworkClient client = this.manager.getNetworkClient();
      com.android.volley.Request.Priority priority = com.android.volley.Request.Priority.LOW;
      // The url, headers and body go to the manager's NetworkClient, and any IOException it raises
      // propagates to the MSL client.
      return client.execute(url, headers, body);
   }

   @Override
   public final String NetworkError() {
      return "/ichnaea/cl2";
   }

   @Override
   public final String JSONException(String path) {
      return this.manager.getEndpoints().getPath(path);
   }
}
