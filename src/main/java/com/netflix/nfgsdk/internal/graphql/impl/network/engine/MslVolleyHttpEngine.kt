/*
 * Adapts Apollo's suspend-based HttpEngine to a callback-driven request queue. execute suspends,
 * wraps the HttpRequest with a ResponseCallback, and submits it through DataRequestSender. The
 * callback later resumes the coroutine with either a response or an exception, and cancelling the
 * coroutine cancels the queued request.
 */
package com.netflix.nfgsdk.internal.graphql.impl.network.engine

import com.apollographql.apollo3.api.http.HttpHeader
import com.apollographql.apollo3.api.http.HttpRequest
import com.apollographql.apollo3.api.http.HttpResponse
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.apollographql.apollo3.network.http.HttpEngine
import com.netflix.mediaclient.service.request.DataRequestSender
import com.netflix.nfgsdk.internal.graphql.impl.request.NetflixApolloMslVolleyRequest
import java.io.IOException
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import okio.BufferedSource

internal class MslVolleyHttpEngine(
    private val dataRequestSender: DataRequestSender,
) : HttpEngine {
    override suspend fun execute(request: HttpRequest): HttpResponse {
        return suspendCancellableCoroutine { continuation ->
            val callback = ResponseCallback(continuation)
            val apolloMslVolleyRequest = NetflixApolloMslVolleyRequest(request, callback)
            // When the sender refuses the request, the error path runs at once, so the caller gets
            // an ApolloNetworkException instead of staying suspended.
            if (!dataRequestSender.addRequest(apolloMslVolleyRequest)) {
                callback.onError(IOException("Could not add to queue, likely sending when profile not ready?"))
            }
            continuation.invokeOnCancellation { apolloMslVolleyRequest.cancel() }
        }
    }

    override fun dispose() {
        // No-op.
    }

    class ResponseCallback(
        private val continuation: CancellableContinuation<HttpResponse>,
    ) : NetflixApolloMslVolleyRequest.Callback {
        /**
         * Transport failures reach Apollo as ApolloNetworkException, with the original IOException
         * kept as the cause.
         */
        override fun onError(e: IOException) {
            continuation.resumeWithException(ApolloNetworkException("Failed to execute GraphQL http network request", e))
        }

        override fun onResponse(
            statusCode: Int,
            headers: List<HttpHeader>,
            source: BufferedSource?,
        ) {
            // A response with no body cannot be built into an HttpResponse, so the call fails and
            // the message keeps the status code, for example "statusCode = 500".
            if (source == null) {
                continuation.resumeWithException(NullPointerException("bodySource was null, statusCode = $statusCode"))
                return
            }

            val response =
                com.apollographql.apollo3.api.http.HttpResponse
                    .Builder(statusCode)
                    .body(source)
                    .addHeaders(headers)
                    .build()

            // Passing null means no extra handler runs if the coroutine was already cancelled.
            continuation.resume(response, null)
        }
    }
}
