/*
 * Wraps an Apollo HttpRequest as a GraphQL MSL volley request and reports the outcome through its
 * Callback. The constructor copies every request header into the inherited headers map and reads
 * the user-token flag once. When the request succeeds, handleResponse passes the raw response
 * string to the callback as a UTF-8 buffer. When it fails, onFailure turns the Status into an
 * IOException. The request body is serialized again on each logEvent call, and getSession reuses
 * that text.
 */
package com.netflix.nfgsdk.internal.graphql.impl.request

import com.apollographql.apollo3.api.http.HttpHeader
import com.apollographql.apollo3.api.http.HttpRequest
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.net.NetworkRequestType
import com.netflix.mediaclient.service.msl.volley.GraphQLMSLVolleyRequest
import com.netflix.mediaclient.service.webclient.volley.StatusCodeError
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import org.json.JSONObject

/**
 * MSL volley request that sends the given HTTP request and passes the outcome to a [ResponseCallback].
 */
internal class NetflixApolloMslVolleyRequest(
    private val request: HttpRequest,
    private val callback: Callback?
) : GraphQLMSLVolleyRequest() {
    /**
     * This is true only when the header is present and its value is "true" in any letter case. A
     * missing header, or a value such as "1" or "yes", gives false.
     */
    private val userTokensEnabled: Boolean = request.headers
        .find { it.name == "X-Netflix-Internal-Request-User-Tokens" }
        ?.value
        ?.toBoolean() == true

    interface Callback {
        fun onResponse(statusCode: Int, headers: List<HttpHeader>, source: BufferedSource?)
        fun onError(e: IOException)
    }

    /**
     * If two headers share a name, the later one overwrites the earlier in the map.
     */
    init {
        // set headers
        request.headers.forEach { header ->
            headers[header.name] = header.value
        }
    }

    override fun requestType(): Any = NetworkRequestType.BROWSE

    override fun handleResponse(response: String): Any {
        Log.debug("nf_volley_apolloMslVolleyRequest", "GraphQLResponse: $response")
        // If no callback was given, a response throws IllegalArgumentException here.
        val callback = requireNotNull(callback)
        // wrap the response string into a readable body source
        callback.onResponse(200, request.headers, Buffer().writeUtf8(response))
        return response
    }

    override fun hasUserTokens(): Boolean = userTokensEnabled

    /**
     * The body text must be a JSON object, or JSONObject throws JSONException. The object is then
     * serialized again, so spacing and key order may differ from the body.
     */
    override fun getSession(): String = JSONObject(logEvent()).toString()

    override fun handleExclusiveSession(): String = "nf_NetflixApolloMslVolleyRequest"

    override fun logEvent(): String {
        // A request with no body throws IllegalStateException with this message.
        val requestBody = checkNotNull(request.body) {
            "request.body() was null in NetflixApolloVolleyWebClientRequest"
        }
        val requestBodyBuffer = Buffer()
        // writeTo fills the buffer on every call, so getSession and logEvent each serialize the
        // body separately.
        requestBody.writeTo(requestBodyBuffer)
        val bodyString = requestBodyBuffer.readUtf8()
        Log.debug("nf_volley_apolloMslVolleyRequest", "Request body: $bodyString")
        return bodyString
    }

    override fun shouldSample() {
    }

    /**
     * If no callback was given, a failure throws IllegalArgumentException here.
     */
    override fun onFailure(status: Status) {
        val callback = requireNotNull(callback)
        callback.onError(
            IOException(
                StatusCodeError(
                    status.statusCode,
                    status.message
                        ?: "Null Status message in NetflixApolloMslVolleyRequest.onFailure with code ${status.statusCode}"
                )
            )
        )
    }
}
