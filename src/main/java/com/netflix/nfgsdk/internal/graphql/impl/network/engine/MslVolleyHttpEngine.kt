package com.netflix.nfgsdk.internal.graphql.impl.network.engine

import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.service.request.DataRequestSender
import com.netflix.nfgsdk.internal.graphql.impl.request.NetflixApolloMslVolleyRequest
import g1.c_2
import java.io.IOException
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import okio.BufferedSource
import x0.e_2
import x0.g_2
import x0.*

internal class MslVolleyHttpEngine(
    private val dataRequestSender: DataRequestSender,
) : c_2 {
    override suspend fun execute(request: e_2): g_2 {
        return suspendCancellableCoroutine { continuation ->
            val callback = ResponseCallback(continuation)
            val apolloMslVolleyRequest = NetflixApolloMslVolleyRequest(request, callback)
            // If the queue refuses the request, the coroutine fails at once through the same error
            // path as a network failure instead of waiting forever.
            if (!dataRequestSender.addRequest(apolloMslVolleyRequest)) {
                callback.onError(IOException("Could not add to queue, likely sending when profile not ready?"))
            }
            // Cancelling the suspended call also cancels the queued request.
            continuation.invokeOnCancellation { apolloMslVolleyRequest.cancel() }
        }
    }

    override fun dispose() {
        // No-op.
    }

    class ResponseCallback(
        private val continuation: CancellableContinuation<g_2>,
    ) : NetflixApolloMslVolleyRequest.Callback {
        /**
         * Every transport IOException reaches the caller wrapped in ApolloNetworkException.
         */
        override fun onError(e: IOException) {
            continuation.resumeWithException(ApolloNetworkException("Failed to execute GraphQL http network request", e))
        }

        override fun onResponse(
            statusCode: Int,
            headers: List<x0.c_2>,
            source: BufferedSource?,
        ) {
            // A missing body fails with NullPointerException carrying the status code, not
            // ApolloNetworkException.
            if (source == null) {
                continuation.resumeWithException(NullPointerException("bodySource was null, statusCode = $statusCode"))
                return
            }

            val response =
                com.apollographql.apollo3.api.http.HttpResponse
                    .Builder(statusCode)
                    .b(source)
                    .a(headers)
                    .c()

            continuation.resume(response, null)
        }
    }
}
