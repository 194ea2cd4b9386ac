package com.netflix.android.volley.toolbox;

import java.util.Map;

import org.apache.http.HttpResponse;

import com.android.volley.Request;

/**
 * An HTTP stack abstraction.
 */
public interface HttpStack {

  /**
   * Performs an HTTP request with the given parameters.
   *
   * @param request the request to perform.
   * @param additionalHeaders additional headers to be sent with the request
   * @return a {@link HttpResponse}.
   */
  public HttpResponse performRequest (Request<?> request, Map<String, String> additionalHeaders);
}
